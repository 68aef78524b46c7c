/*
 * Entry screen that fades in a loading image and, through LoginPresenter, either opens
 * MainActivity with the returned User or falls back to LoginActivity. The presenter reads the
 * account through getLoginUser and answers with showUser or showError, and both of these finish
 * this screen. Destroying the screen cancels any login request still in flight.
 */
package com.mirilin.chu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.base.FillSrceenActivity;
import com.mirilin.chu.common.constans.SpKeys;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.loginReg.activity.LoginActivity;
import com.mirilin.chu.loginReg.model.User;
import com.mirilin.chu.loginReg.presenter.LoginPresenter;
import com.mirilin.chu.loginReg.views.LoginView;

import zyc.com.comodule.utils.AnimationUtils;
import zyc.com.comodule.utils.SpUtils;

/**
 * 欢迎页
 */
public class WelcomeActivity extends FillSrceenActivity implements LoginView{

    @Bind(R.id.img_loading)
    ImageView mImgLoading;
    LoginPresenter presenter;
    User user;
    String loginAccount;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        ButterKnife.bind(this);
        presenter = new LoginPresenter(this, CJDApplication.getmVolleyUtils());
        // The image fades from 0.2 to full opacity over 2000 ms, with WelcomeAnimationListener
        // given this activity as its callback target.
        AnimationUtils.setAlpha(mImgLoading, 0.2f, 1f, 2000L, new WelcomeAnimationListener(this));
    }

    @Override
    public User getLoginUser() {
        return user;
    }

    @Override
    public void showUser(User user) {
        this.dissmisWaitingDialog();
        Intent intent = new Intent(this,MainActivity.class);
        intent.putExtra(MainActivity.USER_KEY, user);
        // The password is taken from this.user and set on the returned User before that User is
        // stored in the application and saved as JSON.
        user.password = this.user.password;
        CJDApplication.setmUser(user);
        SpUtils.putByApp(this, SpKeys.SP_KEY_USER_INFO, JSONObject.toJSONString(user));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelLogin();
    }

    @Override
    public void showError(String message) {
        CommonUtils.showShortToast(this,message);
        this.dissmisWaitingDialog();
        // On failure the saved user info under SP_KEY_USER_INFO is removed before the login screen
        // opens.
        SpUtils.removeByApp(this,SpKeys.SP_KEY_USER_INFO);
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }

    /***
     * 取消登录请求
     */
    protected void cancelLogin(){
        CJDApplication.getmVolleyUtils().cancelAll(CJDApi.getUrl("member/login"));
    }
}
