/*
 * Drives the main screen's two server calls, both authenticated by the logged-in user's token sent
 * as a "token" header: toggling the user's is_open flag through member/update and reloading the
 * user through member/get. Replies go to UpdateCallback and FetchUserCallback, which report to
 * mainView.
 */
package com.mirilin.chu.loginReg.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.loginReg.model.User;
import com.mirilin.chu.loginReg.views.MainView;

import java.util.HashMap;
import java.util.Map;

import zyc.com.comodule.utils.StringUtils;

public class MainPresenter extends BasePresenter {
    MainView mainView;

    public MainPresenter(MainView mainView, VolleyUtils volleyUtils) {
        this.mainView = mainView;
        this.mVolleyUtils = volleyUtils;
    }


    public void updateOpenStatus(){
        User user = mainView.getLoginUser();
        String is_open = user.is_open;
        // Flips "1" to "0" and "0" to "1" on the view's own User object before the request is
        // sent; any other value, null included, is sent unchanged.
        if(StringUtils.equals(is_open,"1")){
            user.is_open = "0";
        } else if (StringUtils.equals(is_open, "0")){
            user.is_open = "1";
        }

        Map<String,String> params = new HashMap<>();
        params.put("is_open",user.is_open);
        Map<String,String> headers = new HashMap<>();
        headers.put("token",user.token);

        this.mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member/update"), params, headers, new UpdateCallback(this));
    }

    public void loadUser(){
        User user  = mainView.getLoginUser();
        HashMap<String, String> params = new HashMap<>();
        Map<String,String> headers = new HashMap<>();
        headers.put("token",user.token);
        this.mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member/get"), params,headers,new FetchUserCallback(this,user));
    }
}
