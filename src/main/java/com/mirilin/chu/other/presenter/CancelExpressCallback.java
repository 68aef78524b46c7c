/*
 * Routes the server's reply to a cancel request to the presenter's CancelExpressView, and shows a
 * fixed busy message on a network error.
 */
package com.mirilin.chu.other.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;

import org.json.JSONObject;

class CancelExpressCallback implements VolleyUtils.CallBack{

    final CancelExpressPresenter presenter;

    CancelExpressCallback(CancelExpressPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        presenter.view.showCancelMessage("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        // Any status other than "0" counts as success, null included, since TextUtils.equals is
        // null-safe; "0" shows the server's result text instead.
        if(!TextUtils.equals(result.getStatus(),"0")){
            presenter.view.onCancelSuccess();
        }else{
            presenter.view.showCancelMessage(result.getResult());
        }
    }
}
