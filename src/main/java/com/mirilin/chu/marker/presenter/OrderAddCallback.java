/*
 * Handles the reply to SelectPresenter's add-order request. A parsed MaterialOrderResult, or else
 * an error message, goes to the presenter's orderView through the add-specific methods, kept apart
 * from the pay ones.
 */
package com.mirilin.chu.marker.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.marker.model.MaterialOrderResult;

import org.json.JSONObject;

class OrderAddCallback implements VolleyUtils.CallBack {

    final SelectPresenter presenter;

    OrderAddCallback(SelectPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError response) {
        // Network failure reports through showAddError, not showPayError, so the view can tell
        // which request failed.
        presenter.orderView.showAddError("服务器烦忙,请稍后再试");

    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        // A status other than "0", null included, counts as success; "0" passes the server's
        // result text to showAddError.
        if (!TextUtils.equals(result.getStatus(), "0")) {
            MaterialOrderResult orderResult = result.getData(MaterialOrderResult.class);
            presenter.orderView.showAddResult(orderResult);
        } else {
            presenter.orderView.showAddError(result.getResult());
        }
    }
}
