/*
 * Shows a prompt dialog with an icon, two text lines and a commit button, built on the FlycoDialog
 * BaseDialog. Callers set the texts and a commit listener through the chained setters, then show
 * it. onCreateView inflates the layout and applies the stored texts, and setUiBeforShow wires the
 * button so each click is forwarded to the registered listener.
 */
package com.mirilin.chu.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mirilin.chu.R;
import com.flyco.dialog.widget.base.BaseDialog;

import zyc.com.comodule.utils.StringUtils;

/**
 * 提示框
 */
public class CustomDialog1 extends BaseDialog<CustomDialog1> {
    public Button mBtnCommit;
    public ImageView mImageIcon;
    public TextView mTxt1;
    public TextView mTxt2;
    BtnCommitOnClickListener mBtnCommitOnClickListener;
    public String mStr1;
    public String mStr2;
    /**
     * Only stores the text. It reaches the view only if set before onCreateView runs, because
     * initView is called from there alone.
     */
    public CustomDialog1 setTxt1(String str1) {
        mStr1 = str1;
        return this;
    }
    public CustomDialog1 setTxt2(String str2) {
        mStr2 = str2;
        return this;
    }
    public CustomDialog1(Context context) {
        super(context);
    }

    @Override
    public View onCreateView() {
        View inflate = View.inflate(mContext, R.layout.dialog_custom1, null);
        mBtnCommit = ButterKnife.findById(inflate, R.id.btn_commit);
        mImageIcon = ButterKnife.findById(inflate, R.id.image_icon);
        mTxt1 = ButterKnife.findById(inflate,R.id.txt1);
        mTxt2 = ButterKnife.findById(inflate, R.id.txt2);
        initView();
        return inflate;
    }

    private void initView() {
        // A null or empty string leaves the text the layout already holds.
        if (StringUtils.isNotEmpty(mStr1)) {
            mTxt1.setText(mStr1);
        }
        if (StringUtils.isNotEmpty(mStr2)) {
            mTxt2.setText(mStr2);
        }
    }

    @Override
    public void setUiBeforShow() {
        mBtnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it may be set after the dialog is shown.
                // With none set, the click does nothing and the dialog stays open.
                if (mBtnCommitOnClickListener != null) {
                    mBtnCommitOnClickListener.onClick(v);
                }
            }
        });
    }

    public void setBtnCommitOnClickListener(BtnCommitOnClickListener btnCommitOnClickListener) {
        mBtnCommitOnClickListener = btnCommitOnClickListener;
    }
    public interface  BtnCommitOnClickListener{
         void onClick(View view);
    }
}
