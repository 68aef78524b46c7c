/*
 * Turns the food-list reply from FoodPresenter.loadFoods into Food objects for the view. The reply
 * is parsed into a Result whose data holds a JSON object, and that object's "list" member is
 * decoded into the list passed to showFoods.
 */
package com.mirilin.chu.greens.presenter;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.mirilin.chu.common.entitys.Result;
import com.mirilin.chu.common.utils.JsonUtils;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.greens.model.Food;

import java.util.List;

import org.json.JSONObject;

class FoodListCallback implements VolleyUtils.CallBack {
    final FoodPresenter presenter;

    FoodListCallback(FoodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(JSONObject response) {

    }

    @Override
    public void error(VolleyError error) {
        presenter.view.showError("服务器烦忙,请稍后再试");
    }

    @Override
    public void successByStr(String response) {
        Result result = JsonUtils.parseResult(response);

        // Any status other than "0" is treated as a successful load; "0" shows the server's result
        // text instead.
        if (!TextUtils.equals(result.getStatus(), "0")) {
            // The data field is parsed as JSON a second time, and its "list" member is what
            // getDatasByValue maps onto Food.
            List<Food> foods = result.getDatasByValue(Food.class, JsonUtils.parseJsonObj(result.getData()).getString("list"));
            presenter.view.showFoods(foods);
        } else {
            presenter.view.showError(result.getResult());
        }
    }
}
