/*
 * Screen shared by sign-up and password reset: the title extra picks the mode, the form is checked
 * locally, and RegisterPresenter does the network work and answers through the RegisterView
 * callbacks. A sent code is kept in authCode, sets smsCodeSent and starts CountdownHandler, which
 * allows resending after 60 seconds. Each request opens the waiting dialog and every callback
 * closes it.
 */
package com.mirilin.chu.loginReg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.loginReg.model.User;
import com.mirilin.chu.loginReg.presenter.RegisterPresenter;
import com.mirilin.chu.loginReg.views.RegisterView;

import zyc.com.comodule.utils.MD5Util;
import zyc.com.comodule.utils.StringUtils;

public class RegisterActivity extends BaseActivity implements RegisterView {
    public static final int MSG_COUNTDOWN = 0;
    /**
     * Intent extra key whose value should be TITLE_REGISTER or TITLE_RESET_PASSWORD; it becomes
     * the toolbar and button text and picks the presenter call on submit.
     */
    public final static String EXTRA_NAME_TITLE = "intentNameTitle";

    public final static String TITLE_REGISTER = "注册";
    public final static String TITLE_RESET_PASSWORD = "重置密码";

    private String title;

    /**
     * Code last delivered by showVerifyCode; submit goes ahead only when the typed code equals it.
     */
    private String authCode;

    @Bind(R.id.txt_phone)
    EditText mTxtPhone;
    @Bind(R.id.txt_auth_code)
    EditText mTxtAuthCode;
    @Bind(R.id.txt_pwd)
    EditText mTxtPwd;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.txt_send_sms)
    TextView mTxtSendSms;
    private RegisterPresenter presenter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        presenter = new RegisterPresenter(this, mVolleyUtils);
    }

    @Override
    protected void initToolbarTitle(String toolbarTitle) {
        // The argument is ignored; the intent's title labels both the toolbar and the commit
        // button.
        title = getIntent().getStringExtra(EXTRA_NAME_TITLE);
        mBtnCommit.setText(title);
        super.initToolbarTitle(title);
    }

    @OnClick(R.id.btn_commit)
    void mBtnCommitOnclick() {
        Editable pwdText = mTxtPwd.getText();
        Editable editablePhone = mTxtPhone.getText();
        Editable editableAuthCode = mTxtAuthCode.getText();
        // Checks run in order: phone present, phone valid, password present, password format, code
        // match; the first failure toasts and returns, so one message shows per tap.
        if (StringUtils.isEmpty(editablePhone)) {
            CommonUtils.showShortToast(this, "请输入手机号");
            return;
        }
        if (!StringUtils.isPhoneNumberValid(editablePhone.toString())) {
            CommonUtils.showShortToast(this, "请输合法的手机号");
            return;
        }
        if (StringUtils.isEmpty(pwdText)) {
            CommonUtils.showShortToast(this, "请输入密码");
            return;
        }

        if (!StringUtils.isPwdrValid(pwdText.toString())) {
            CommonUtils.showShortToast(this, "密码为6-25数字和字母组合");
            return;
        }
        if (StringUtils.isEmpty(editableAuthCode) || StringUtils.notEquals(editableAuthCode.toString(), authCode)) {
            CommonUtils.showShortToast(this, "请输入合法的验证码");
            return;
        }

        // The waiting dialog stays up until a success or error callback from the presenter closes
        // it.
        showWaitingDialog();
        if (StringUtils.equals(title, TITLE_REGISTER)) {
            presenter.register();
        } else if (StringUtils.equals(title, TITLE_RESET_PASSWORD)) {
            presenter.resetPassword();
        }

    }

    @OnClick(R.id.txt_send_sms)
    void mTxtSendSmsOnclick() {
        Editable editablePhone = mTxtPhone.getText();
        if (StringUtils.isEmpty(editablePhone)) {
            CommonUtils.showShortToast(this, "请输入手机号");
            return;
        }
        if (!StringUtils.isPhoneNumberValid(editablePhone.toString())) {
            CommonUtils.showShortToast(this, "请输合法的手机号");
            return;
        }
        // While a code is out and counting down, taps are ignored without a message; the phone
        // checks above still toast first.
        if (smsCodeSent)
            return;
        showWaitingDialog();
        presenter.sendVerifyCode();
    }


    @Override
    public User getFormData() {
        User user = new User();
        Editable pwdText = mTxtPwd.getText();
        Editable editablePhone = mTxtPhone.getText();
        // The password goes out as its MD5 hash, or null when empty; the phone number is sent as
        // typed.
        if (StringUtils.isEmpty(pwdText))
            user.password = null;
        else
            user.password = MD5Util.md5(pwdText.toString());
        user.tele = editablePhone.toString();
        return user;
    }

    @Override
    public String getVerifyCode() {
        return mTxtAuthCode.getText().toString();
    }

    @Override
    public void onRegisterSuccess() {
        dissmisWaitingDialog();
        smsCodeSent = true;
        startActivity(new Intent(this, RegisterSuccessActivity.class));
        finish();
    }

    @Override
    public void showRegisterError(String text) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(this, text);
    }

    /**
     * True from a successful send until the countdown reaches zero or sending fails;
     * CountdownHandler also writes it.
     */
    boolean smsCodeSent = false;

    @Override
    public void showVerifyCode(String code) {
        dissmisWaitingDialog();
        authCode = code;
        smsCodeSent = true;
        // The first message runs CountdownHandler at once, which then reposts itself every second.
        countdownHandler.sendEmptyMessage(MSG_COUNTDOWN);
        CommonUtils.showTestLongToast(this, code);
    }

    @Override
    public void showSendCodeMessage(String message) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(this, message);
        // Clearing the flag after a failed send lets the user tap send again straight away.
        smsCodeSent = false;
    }

    @Override
    public void onResetSuccess() {
        dissmisWaitingDialog();
        smsCodeSent = true;
        CommonUtils.showShortToast(this, "重置成功,请登录");
        this.finish();
    }

    @Override
    public void showResetError(String text) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(this, text);
    }

    /**
     * Seconds left before resending; package-visible so CountdownHandler can lower it and reset it
     * to 60.
     */
    int countdownSeconds = 60;

    Handler countdownHandler = new CountdownHandler(this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued countdown messages stops the handler from updating views after the
        // activity is destroyed.
        countdownHandler.removeMessages(MSG_COUNTDOWN);
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels pending requests tagged with the register URL.
        mVolleyUtils.cancelAll(CJDApi.getUrl("member/register"));
    }


}
