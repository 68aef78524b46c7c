/*
 * Confirmation screen shown after sign-up: it shows a support number, offers a dialog that
 * confirms before dialling it, and its button ends the whole app process.
 */
package com.mirilin.chu.loginReg.activity;

import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.mirilin.chu.R;
import com.mirilin.chu.common.base.BaseActivity;
import com.flyco.dialog.widget.NormalDialog;

public class RegisterSuccessActivity extends BaseActivity {

    @Bind(R.id.txt_phone)
    TextView mTxtPhone;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_success);
        // Html.fromHtml renders the font tag so the number shows in colour.
        mTxtPhone.setText(Html.fromHtml("如有疑问请联系客服电话:<font color='#0099ff'>0000-00000000</font>"));
    }

    /**
     * This screen sends no requests, so there is nothing to cancel.
     */
    @Override
    protected void onDestroyByVolley() {
    }

    @Override
    protected void initToolbarTitle(String title) {
        super.initToolbarTitle("注册成功");
    }


    @OnClick(R.id.txt_phone)
    void mTxtPhoneOnclick() {
        //创建对话框
        final NormalDialog mNormalDialog = new NormalDialog(this);
        mNormalDialog.title("确认拔打?");
        mNormalDialog.content("0000-00000000");
        mNormalDialog
                .btnText("取消", "拔号")
                .show(R.style.myDialogAnim);
        // The first listener serves the left cancel button and the second the right dial button,
        // matching the order given to btnText.
        mNormalDialog.setOnBtnClickL(new CancelDialogClickListener(this, mNormalDialog),
                new CallPhoneClickListener(this, mNormalDialog));
    }

    @OnClick(R.id.btn_commit)
    void mBtnCommitOnclick() {
        // Kills the app's own process, closing all of its screens rather than returning to an
        // earlier one.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }
}
