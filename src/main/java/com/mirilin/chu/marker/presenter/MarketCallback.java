/*
 * Turns the string reply of the goods-list request into Goods objects for MarketPresenter's view,
 * or shows an error there. Network failures get a fixed busy-server message; the JSONObject
 * success method does nothing.
 */
package com.mirilin.chu.marker.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.marker.model.Goods;

import java.util.List;

import org.json.JSONObject;

class MarketCallback implements VolleyUtils.CallBack {

    final MarketPresenter presenter;

    MarketCallback(MarketPresenter presenter) {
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
        // Every status except "0", a null status among them, takes the success path; "0" shows the
        // server's result text.
        if (!TextUtils.equals(result.getStatus(), "0")) {
            // The goods list is the string under the "list" key inside the data object.
            List<Goods> goodses = result.getDatasByValue(Goods.class, JsonUtils.parseJsonObj(result.getData()).getString("list"));
            presenter.view.showGoods(goodses);
        } else {
            presenter.view.showError(result.getResult());
        }
    }
}
