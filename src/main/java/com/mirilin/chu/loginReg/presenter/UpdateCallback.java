/*
 * Handles the reply to MainPresenter.updateOpenStatus: a status other than "0" is parsed into a
 * User whose is_open value is shown, while status "0" or a network error shows a message through
 * showUpdateError.
 */
package com.mirilin.chu.loginReg.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.loginReg.model.User;

import org.json.JSONObject;

class UpdateCallback implements VolleyUtils.CallBack {
    final MainPresenter mainPresenter;

    UpdateCallback(MainPresenter mainPresenter) {
        this.mainPresenter = mainPresenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        mainPresenter.mainView.showUpdateError("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        if (TextUtils.equals(result.getStatus(), "0") == false) {
            User user = result.getData(User.class);
            // The value shown comes from the reply, not from the locally toggled user, so the view
            // follows what the server returned.
            mainPresenter.mainView.showIsOpen(user.is_open);
        } else {
            mainPresenter.mainView.showUpdateError(result.getResult());
        }
    }
}
