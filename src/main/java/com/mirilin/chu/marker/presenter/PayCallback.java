/*
 * Handles the reply to SelectPresenter's pay request. A parsed PayInfo goes to
 * orderView.showPayInfo; otherwise an error message goes to showPayError.
 */
package com.mirilin.chu.marker.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.marker.model.PayInfo;

import org.json.JSONObject;

class PayCallback implements VolleyUtils.CallBack {

    final SelectPresenter presenter;

    PayCallback(SelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject response) {
    }

    @Override
    public void error(VolleyError response) {
        presenter.orderView.showPayError("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {

        Result result = JsonUtils.parseResult(response);
        // Any status except "0", including null, is taken as success; "0" shows the server's
        // result text through the pay error method.
        if (!TextUtils.equals(result.getStatus(), "0")) {
            PayInfo payInfo = result.getData(PayInfo.class);
            presenter.orderView.showPayInfo(payInfo);
        } else {
            presenter.orderView.showPayError(result.getResult());
        }
    }
}
