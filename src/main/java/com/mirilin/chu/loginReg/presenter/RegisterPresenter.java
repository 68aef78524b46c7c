/*
 * Sends the RegisterView's form to three endpoints by POST with no headers: registration and
 * password reset, both with the entered verification code added, and sending a verification code.
 * Each request gets its own callback that reports back to registerView.
 */
package com.mirilin.chu.loginReg.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.loginReg.views.RegisterView;

import java.util.HashMap;
import java.util.Map;

import zyc.com.comodule.utils.MapUtils;

public class RegisterPresenter extends BasePresenter {
    RegisterView registerView;

    public RegisterPresenter(RegisterView registerView,VolleyUtils volleyUtils){
        this.registerView = registerView;
        this.mVolleyUtils = volleyUtils;
    }

    public void register(){
        Map<String,String> params = new HashMap<>();
        params.putAll(MapUtils.getValueMap(registerView.getFormData()));
        // Put after the form fields, so a form field named "code" would be replaced by the entered
        // code.
        params.put("code",registerView.getVerifyCode());

        this.mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member/register"), params, null, new RegisterCallback(this));
    }

    public void resetPassword(){
        Map<String,String> params = new HashMap<>();
        params.putAll(MapUtils.getValueMap(registerView.getFormData()));
        params.put("code", registerView.getVerifyCode());

        this.mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member/resetPassword"), params, null, new ResetPasswordCallback(this));
    }

    public void sendVerifyCode(){
        Map<String,String> params = new HashMap<>();
        // No code is added here; the form fields alone go to sms/send_verify_code.
        params.putAll(MapUtils.getValueMap(registerView.getFormData()));
        this.mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("sms/send_verify_code"),params,null,new SendCodeCallback(this));
    }
}
