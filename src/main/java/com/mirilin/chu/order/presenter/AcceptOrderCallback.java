/*
 * Handles the order/accept reply for OrderDetailPresenter and reports back through the presenter's
 * view; replies arrive as strings through successByStr.
 */
package com.mirilin.chu.order.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;

import org.json.JSONObject;

class AcceptOrderCallback implements VolleyUtils.CallBack {
    final OrderDetailPresenter presenter;

    AcceptOrderCallback(OrderDetailPresenter orderDetailPresenter) {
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

        // Status "0" means refused and shows the server's result text; any other status, including
        // a null one, counts as accepted, and the view is given null rather than an order.
        if(!TextUtils.equals(result.getStatus(),"0")){
            presenter.view.showAcceptedOrder(null);
        }else {
            presenter.view.showLongMessage(result.getResult());
        }
    }
}
