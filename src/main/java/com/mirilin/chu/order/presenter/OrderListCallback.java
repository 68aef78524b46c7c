/*
 * Handles the order/lists reply for OrderPresenter, giving the view a list of Order objects or the
 * server's message.
 */
package com.mirilin.chu.order.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.order.model.Order;

import java.util.List;

import org.json.JSONObject;

class OrderListCallback implements VolleyUtils.CallBack {
    final OrderPresenter presenter;

    OrderListCallback(OrderPresenter orderPresenter) {
        this.presenter = orderPresenter;
    }

    @Override
    public void success(JSONObject response) {
    }

    @Override
    public void error(VolleyError error) {
        presenter.view.showMessage("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        // As in the other order callbacks, status "0" is the failure case and every other status
        // is read as success.
        if(!TextUtils.equals(result.getStatus(),"0")){
            // The order array sits under a "list" key inside the data object, so the data is
            // parsed first and only that entry is converted; data of {"list":[...]} holding two
            // entries yields two orders.
            List<Order> orders = result.getDatasByValue(Order.class, JsonUtils.parseJsonObj(result.getData()).getString("list"));
            presenter.view.showOrders(orders);
        }else {
            presenter.view.showMessage(result.getResult());
        }
    }
}
