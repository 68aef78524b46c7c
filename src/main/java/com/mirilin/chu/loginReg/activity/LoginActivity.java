/*
 * Drives the login screen. It checks the phone and password input, then asks LoginPresenter to log
 * in with a User built from the fields, with the password hashed by MD5Util. The presenter answers
 * through showUser or showError, and both close the waiting dialog opened on submit. On success
 * the user is cached in CJDApplication, saved as JSON in shared preferences, and passed to
 * MainActivity before this screen closes.
 */
package com.mirilin.chu.loginReg.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.MainActivity;
import com.mirilin.chu.R;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BaseActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.constans.SpKeys;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.loginReg.model.User;
import com.mirilin.chu.loginReg.presenter.LoginPresenter;
import com.mirilin.chu.loginReg.views.LoginView;

import zyc.com.comodule.utils.MD5Util;
import zyc.com.comodule.utils.SpUtils;
import zyc.com.comodule.utils.StringUtils;

public class LoginActivity extends BaseActivity implements LoginView {

    private static final String TAG = "LoginActivity";
    @Bind(R.id.txt_phone)
    EditText mTxtPhone;
    @Bind(R.id.txt_pwd)
    EditText mTxtPwd;

    private LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // The presenter is created after ButterKnife.bind, so the bound fields exist before
        // getLoginUser can read them.
        presenter = new LoginPresenter(this, mVolleyUtils);
    }

    @Override
    protected void initToolbarTitle(String title) {
        // The incoming title is ignored, and the toolbar always shows the fixed login title; the
        // two overrides below do the same for the right-hand text and its click handler.
        super.initToolbarTitle("登录");
    }

    @Override
    protected void initToolbarRight(String text) {
        super.initToolbarRight("注册");
    }

    @Override
    protected void initToolbarRightEvent(View.OnClickListener listener) {
        super.initToolbarRightEvent(new RegisterEntryClickListener(this));
    }

    @OnClick(R.id.txt_forget_pwd)
    void mTxtForgetPwdClick() {
        // Reuses the registration screen for password reset, telling it which title to show
        // through the "intentNameTitle" extra.
        Intent intent = new Intent(this, RegisterActivity.class);
        intent.putExtra("intentNameTitle", "重置密码");
        startActivity(intent);
    }

    @OnClick(R.id.btn_commit)
    void mBtnCommitClick() {
        // Checks run in order and stop at the first failure. An empty phone prompts for a number,
        // a number such as "123" fails isPhoneNumberValid, and a valid phone with an empty
        // password prompts for the password.
        Editable pwdText = mTxtPwd.getText();
        Editable phoneText = mTxtPhone.getText();
        if (StringUtils.isEmpty(phoneText)) {
            CommonUtils.showShortToast(this, "请输入手机号");
        } else if (!StringUtils.isPhoneNumberValid(phoneText.toString())) {
            CommonUtils.showShortToast(this, "请输合法的手机号");
        } else if (StringUtils.isEmpty(pwdText)) {
            CommonUtils.showShortToast(this, "请输入密码");
        } else {
            // The dialog opened here is closed only in showUser or showError, so the presenter
            // must call one of them on every outcome.
            showWaitingDialog();
            presenter.login();
        }
    }

    @Override
    public User getLoginUser() {
        User user = new User();
        Editable pwdText = mTxtPwd.getText();
        Editable phoneText = mTxtPhone.getText();
        // An empty password field gives a null password rather than the hash of an empty string.
        if (StringUtils.isEmpty(pwdText)) {
            user.password = null;
        } else {
            user.password = MD5Util.md5(pwdText.toString());
        }
        user.tele = phoneText.toString();
        return user;
    }

    @Override
    public void showUser(User user) {
        dissmisWaitingDialog();
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(MainActivity.USER_KEY, user);
        Editable pwdText = mTxtPwd.getText();
        if (TextUtils.isEmpty(pwdText)) {
            // The stored password is the hash of the current field text, not whatever the server
            // returned, and it is set before the user is cached and written below.
            user.password = null;
        } else {
            user.password = MD5Util.md5(pwdText.toString());
        }
        //使用SharePreferences存储用户信息
        CJDApplication.setmUser(user);
        // The user is saved under SP_KEY_USER_INFO as a fastjson string, and this includes the
        // hashed password.
        SpUtils.putByApp(this, SpKeys.SP_KEY_USER_INFO, JSONObject.toJSONString(user));
        startActivity(intent);
        // finish removes the login screen, so going back from MainActivity does not return here.
        finish();
    }

    @Override
    public void showError(String message) {
        dissmisWaitingDialog();
        CommonUtils.showShortToast(this, message);
    }

    @Override
    protected void onDestroyByVolley() {
        // Cancels only pending requests keyed to the member/login URL when the screen is
        // destroyed.
        mVolleyUtils.cancelAll(CJDApi.getUrl("member/login"));
    }
}
