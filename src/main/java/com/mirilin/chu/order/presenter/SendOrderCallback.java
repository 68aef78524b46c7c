/*
 * Handles the order/send reply for OrderDetailPresenter the same way AcceptOrderCallback handles
 * accepts, but with its own view methods.
 */
package com.mirilin.chu.order.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;

import org.json.JSONObject;

class SendOrderCallback implements VolleyUtils.CallBack {
    final OrderDetailPresenter presenter;

    SendOrderCallback(OrderDetailPresenter orderDetailPresenter) {
        presenter = orderDetailPresenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        presenter.view.showLongMessage("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        // Status "0" is the refusal case and shows the server text through showSendMessage, while
        // network errors use showLongMessage; any other status calls showSentOrder with null.
        if(!TextUtils.equals(result.getStatus(),"0")){
            presenter.view.showSentOrder(null);
        }else {
            presenter.view.showSendMessage(result.getResult());
        }
    }
}
