/*
 * Handles the order/index reply for OrderHeaderPresenter, turning a successful reply into an
 * OrderHeader for the view or showing the server's message.
 */
package com.mirilin.chu.order.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.order.model.OrderHeader;

import org.json.JSONObject;

class OrderHeaderCallback implements VolleyUtils.CallBack {
    final OrderHeaderPresenter presenter;

    OrderHeaderCallback(OrderHeaderPresenter orderHeaderPresenter) {
        this.presenter = orderHeaderPresenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        // Network or server errors show a fixed retry-later message, not the error detail.
        presenter.view.showMessage("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        // Any status other than "0" is success: status "1", for example, maps the data to
        // OrderHeader, while "0" shows the result text.
        if(!TextUtils.equals(result.getStatus(),"0")){
            JsonUtils.parseJsonObj(result.getData());
            OrderHeader header = result.getData(OrderHeader.class);
            presenter.view.showHeader(header);
        }else {
            presenter.view.showMessage(result.getResult());
        }
    }

}
