/*
 * Sends the credentials from LoginView to the member/login endpoint by POST, with no headers, and
 * hands the reply to a LoginCallback that reports back to this presenter's view.
 */
package com.mirilin.chu.loginReg.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.loginReg.model.User;
import com.mirilin.chu.loginReg.views.LoginView;

import java.util.HashMap;
import java.util.Map;

import zyc.com.comodule.utils.MapUtils;

public class LoginPresenter extends BasePresenter {
    LoginView loginView;

    public LoginPresenter(LoginView loginView,VolleyUtils volleyUtils){
        this.loginView = loginView;
        this.mVolleyUtils = volleyUtils;
    }

    public void login(){
        Map<String,String> params = new HashMap<>();
        User user = loginView.getLoginUser();
        // A null user from the view means no request is sent and the view gets no callback at all.
        if (user != null) {
            params.putAll(MapUtils.getValueMap(user));
            this.mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member/login"),params,null,new LoginCallback(this));
        }
    }
}
