/*
 * A loading dialog whose content is inflated from dialog_progress in the constructor rather than
 * in onCreate, so the message text and image view exist as soon as the object is built. Each
 * constructor calls init, which finds the text and image views and attaches the loadingdialog
 * animation to the image. onCreate then installs that prebuilt view to fill the window and turns
 * off dismissal by outside taps.
 */
package com.mirilin.chu.common.customViews;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mirilin.chu.R;

/**
 * 自定义加载框
 */
public class CustomProgressDialog extends Dialog {

    private Context context;
    private String msg;
    private TextView msgText;
    private ImageView imageView;
    private View mView;
    private Animation jumpAnimation;     //加载框动画

    /**
     * This only stores the reference and does not attach the new animation to imageView.
     */
    public void setJumpAnimation(Animation jumpAnimation) {
        this.jumpAnimation = jumpAnimation;
    }

    public CustomProgressDialog(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public CustomProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    public CustomProgressDialog(Context context, int themeResId, String msg) {
        super(context, themeResId);
        this.context = context;
        this.msg = msg;
        init();
        // This must run after init, because msgText is null until init inflates the layout.
        msgText.setText(this.msg);
    }

    public void setMessage(String message) {
        msgText.setText(message);
    }

    public TextView getMessageView() {
        return msgText;
    }

    public Animation getJumpAnimation() {
        return jumpAnimation;
    }

    public TextView getMsgText() {
        return msgText;
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the view built in init, which runs in every constructor, so mView is already set by
        // the time onCreate runs.
        setContentView(mView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

        this.setCanceledOnTouchOutside(false);
    }

    private void init() {
        mView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        imageView = (ImageView) mView.findViewById(R.id.loading_imageview);
        msgText = (TextView) mView.findViewById(R.id.loading_textview);
        jumpAnimation = AnimationUtils.loadAnimation(context, R.anim.loadingdialog);
        imageView.setAnimation(jumpAnimation);
    }
}
