/*
 * Handles the login reply for LoginPresenter: a status other than "0" yields the logged-in User,
 * which is first tied to the push agent and then shown; status "0" or a network error shows an
 * error on the LoginView.
 */
package com.mirilin.chu.loginReg.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.constans.CommonConstans;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.loginReg.model.User;

import org.json.JSONObject;

class LoginCallback implements VolleyUtils.CallBack {
    final LoginPresenter loginPresenter;

    LoginCallback(LoginPresenter loginPresenter) {
        this.loginPresenter = loginPresenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        loginPresenter.loginView.showError("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        if(!TextUtils.equals(result.getStatus(), "0")){

            // getData must give a non-null User here, since its id is read for the push alias
            // before the view is told anything.
            User user = result.getData(User.class);
            // 推送关联用户:
            CJDApplication.getmPushAgent().setExclusiveAlias(CommonConstans.ALIAS_TYPE_ME, user.id);
            loginPresenter.loginView.showUser(user);
        }else {
            loginPresenter.loginView.showError(result.getResult());
        }
    }
}
