/*
 * Handles the reply to RegisterPresenter.sendVerifyCode: a status other than "0" passes the reply
 * data's "code" value to showVerifyCode, while status "0" or a network error shows a message
 * through showSendCodeMessage.
 */
package com.mirilin.chu.loginReg.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;

import org.json.JSONObject;

class SendCodeCallback implements VolleyUtils.CallBack {
    final RegisterPresenter registerPresenter;

    SendCodeCallback(RegisterPresenter registerPresenter) {
        this.registerPresenter = registerPresenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        registerPresenter.registerView.showSendCodeMessage("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        if (TextUtils.equals(result.getStatus(), "0") == false) {
            // The reply data is parsed once more into a JSON object, and its "code" field is what
            // the view receives.
            registerPresenter.registerView.showVerifyCode(JsonUtils.parseJsonObj(result.getData()).getString("code"));
        } else {
            registerPresenter.registerView.showSendCodeMessage(result.getResult());
        }
    }
}
