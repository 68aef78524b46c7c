/*
 * Stand-in for the FlycoDialog library (not served by any registry): a dialog with a title, a
 * content text and one or more buttons; button i calls the i-th listener given to setOnBtnClickL.
 */
package com.flyco.dialog.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.base.BaseDialog;

public class NormalDialog extends BaseDialog<NormalDialog> {
    private String mTitle;
    private String mContent;
    private String[] mBtnTexts = {"取消", "确定"};
    private int mBtnNum = 2;
    private OnBtnClickL[] mListeners = new OnBtnClickL[0];
    private TextView mTitleView;
    private TextView mContentView;
    private LinearLayout mButtons;

    public NormalDialog(Context context) {
        super(context);
    }

    public NormalDialog title(String title) {
        mTitle = title;
        return this;
    }

    public NormalDialog content(String content) {
        mContent = content;
        return this;
    }

    public NormalDialog btnText(String... btnTexts) {
        mBtnTexts = btnTexts;
        mBtnNum = btnTexts.length;
        return this;
    }

    public NormalDialog btnNum(int btnNum) {
        // Any count is accepted here, where FlycoDialog throws outside 1 to 3.
        mBtnNum = btnNum;
        return this;
    }

    public void setOnBtnClickL(OnBtnClickL... listeners) {
        mListeners = listeners;
    }

    @Override
    public View onCreateView() {
        LinearLayout root = new LinearLayout(mContext);
        root.setOrientation(LinearLayout.VERTICAL);
        mTitleView = new TextView(mContext);
        mContentView = new TextView(mContext);
        mButtons = new LinearLayout(mContext);
        root.addView(mTitleView);
        root.addView(mContentView);
        root.addView(mButtons);
        return root;
    }

    @Override
    public void setUiBeforShow() {
        mTitleView.setText(mTitle);
        mTitleView.setVisibility(mTitle == null ? View.GONE : View.VISIBLE);
        mContentView.setText(mContent);
        for (int i = 0; i < mBtnNum && i < mBtnTexts.length; i++) {
            final int index = i;
            Button button = new Button(mContext);
            button.setText(mBtnTexts[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // A button with no listener does nothing here, whereas FlycoDialog dismisses
                    // the dialog in that case.
                    if (index < mListeners.length && mListeners[index] != null) {
                        mListeners[index].onBtnClick();
                    }
                }
            });
            mButtons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
    }
}
