/*
 * Turns the reply to MainPresenter.loadUser into a MainView call: any status other than "0" is
 * parsed into a User and shown, status "0" shows the reply's result text, and a network error
 * shows a fixed busy-server message.
 */
package com.mirilin.chu.loginReg.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.loginReg.model.User;

import org.json.JSONObject;

class FetchUserCallback implements VolleyUtils.CallBack {
    final MainPresenter mainPresenter;
    final User user;

    FetchUserCallback(MainPresenter mainPresenter, User user) {
        this.mainPresenter = mainPresenter;
        this.user = user;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        mainPresenter.mainView.showUserError("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);

        if (TextUtils.equals(result.getStatus(), "0") == false) {
            User newUser = result.getData(User.class);
            // The parsed user takes its password from the user the request was made for, so
            // showUser gets the locally held password.
            newUser.password = user.password;

            mainPresenter.mainView.showUser(newUser);

        } else {
            mainPresenter.mainView.showUserError(result.getResult());
        }
    }
}
