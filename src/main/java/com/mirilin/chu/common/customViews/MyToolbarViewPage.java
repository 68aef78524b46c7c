/*
 * A two-tab header bar with a left and a right text tab plus a clickable left area. Its child
 * views are bound by ButterKnife in onFinishInflate, so it must be inflated from XML with those
 * children. Setters called before inflation finishes would meet null views. changeStatus records
 * the chosen tab in status and swaps the tabs' backgrounds and text colors.
 */
package com.mirilin.chu.common.customViews;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.BindColor;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.mirilin.chu.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 定义工具条显示的样式;
 */
public class MyToolbarViewPage extends LinearLayout {
    @Bind(R.id.txt_title_left)
    public TextView mLeftTextView;
    @Bind(R.id.txt_title_right)
    public TextView mRightTextView;
    @Bind(R.id.rl_left)
    public RelativeLayout mRlLeft;


    @BindColor(android.R.color.white)
    protected int mSelectedColor;

    @BindColor(R.color.c_ff9900)
    protected int mUnSelectedColor;

    @BindDrawable(R.drawable.selected_head_left)
    protected Drawable mSelectedHeadLeft;

    @BindDrawable(R.drawable.selected_head_right)
    protected Drawable mSelectedHeadRight;

    @BindDrawable(R.drawable.unselected_head_left)
    protected Drawable mUnselectedHeadLeft;

    @BindDrawable(R.drawable.unselected_head_right)
    protected Drawable mUnselectedHeadRight;



    private Context mContext;
    public static final int SELECTED_LEFT = 0;
    public static final int SELECTED_RIGHT = 1;

    @Retention(RetentionPolicy.SOURCE)
    public @interface LeftOrRight {
    }

    /**
     * Holds the last tab chosen through changeStatus. Until changeStatus is called it stays 0, the
     * same value as SELECTED_LEFT, even though no tab styling has been applied yet.
     */
    public int status;

    public MyToolbarViewPage(Context context) {
        this(context, null);
    }

    public MyToolbarViewPage(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyToolbarViewPage(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding happens here because the child views exist only after the XML children of this
        // layout have been inflated.
        ButterKnife.bind(this);
    }


    /**
     * 设置显示的标题;
     *
     */
    public void setLeftText(String text) {
        mLeftTextView.setText(text);
    }

    public void setRightText(String text) {
        mRightTextView.setText(text);
    }

    public void setLeftTextOnclick(View.OnClickListener listener) {
        mLeftTextView.setOnClickListener(listener);
    }

    public void setRightTextOnclick(View.OnClickListener listener) {
        mRightTextView.setOnClickListener(listener);
    }


    /**
     * The listener goes on the whole rl_left container, so a tap anywhere inside it triggers the
     * listener.
     */
    public void setLeftBtnOnclick(View.OnClickListener listener) {
        mRlLeft.setOnClickListener(listener);
    }


    /**
     * A value other than 0 or 1 matches no case, so status and the styling stay unchanged. For
     * example, SELECTED_RIGHT sets status to 1. The right tab gets selected_head_right with white
     * text, and the left tab gets unselected_head_left with c_ff9900 text.
     */
    public void changeStatus(@LeftOrRight int status) {
        switch (status) {
            case SELECTED_LEFT:
                this.status = SELECTED_LEFT;
                mLeftTextView.setBackgroundDrawable(mSelectedHeadLeft);
                mRightTextView.setBackgroundDrawable(mUnselectedHeadRight);
                mLeftTextView.setTextColor(mSelectedColor);
                mRightTextView.setTextColor(mUnSelectedColor);
                break;

            case SELECTED_RIGHT:
                this.status = SELECTED_RIGHT;
                mLeftTextView.setBackgroundDrawable(mUnselectedHeadLeft);
                mRightTextView.setBackgroundDrawable(mSelectedHeadRight);
                mLeftTextView.setTextColor(mUnSelectedColor);
                mRightTextView.setTextColor(mSelectedColor);
                break;
        }
    }

}
