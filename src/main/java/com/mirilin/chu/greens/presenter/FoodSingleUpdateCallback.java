/*
 * Handles the reply to FoodPresenter.updateSingleFood by parsing it into a Result and telling the
 * view either onFoodUpdateSuccess or showError.
 */
package com.mirilin.chu.greens.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;

import org.json.JSONObject;

class FoodSingleUpdateCallback implements VolleyUtils.CallBack {
    final FoodPresenter presenter;

    FoodSingleUpdateCallback(FoodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        // A network failure shows a fixed server-busy message.
        presenter.view.showError("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);

        // A status other than "0" counts as success and reports null, since this callback keeps no
        // food; "0" shows the server's result text.
        if (!TextUtils.equals(result.getStatus(), "0")){
            presenter.view.onFoodUpdateSuccess(null);
        }else {
            presenter.view.showError(result.getResult());
        }
    }
}
