/*
 * Handles each reply from FoodPresenter.updateSelectedFoods. One instance is created per posted
 * food, so the view hears once per request, with either onBatchUpdateSuccess or an error message.
 */
package com.mirilin.chu.greens.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;

import org.json.JSONObject;

class FoodBatchUpdateCallback implements VolleyUtils.CallBack {
    final FoodPresenter presenter;

    FoodBatchUpdateCallback(FoodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        // A network failure reports a fixed server-busy message through showError.
        presenter.view.showError("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);
        // Any status but "0" counts as success; status "0" shows the server's result text through
        // showError.
        if (!TextUtils.equals(result.getStatus(), "0")){
            // The callback keeps no food reference, so null is passed.
            presenter.view.onBatchUpdateSuccess(null);
        }else {
            presenter.view.showError(result.getResult());
        }
    }
}
