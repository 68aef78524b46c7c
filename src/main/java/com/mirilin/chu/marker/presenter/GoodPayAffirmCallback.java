/*
 * Turns the string reply of the order basic-info request into an OrderBasicInfo for
 * GoodPayAffirmPresenter's view, or shows an error on that view instead. The JSONObject success
 * method is left empty.
 */
package com.mirilin.chu.marker.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.marker.model.OrderBasicInfo;

import org.json.JSONObject;

class GoodPayAffirmCallback implements VolleyUtils.CallBack {

    final GoodPayAffirmPresenter presenter;

    GoodPayAffirmCallback(GoodPayAffirmPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError response) {
        presenter.view.showError("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        // A status other than "0", null included, is read as success; status "0" shows the
        // server's result text.
        if (!TextUtils.equals(result.getStatus(), "0")) {
            // Here the data field maps straight to one object rather than a list.
            OrderBasicInfo orderBasicInfo = result.getData(OrderBasicInfo.class);
            presenter.view.showBasicInfo(orderBasicInfo);
        } else {
            presenter.view.showError(result.getResult());
        }
    }
}
