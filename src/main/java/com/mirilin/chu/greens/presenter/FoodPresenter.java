/*
 * Drives the online food list screen: loadFoods fetches the list, updateSelectedFoods posts one
 * update per selected food, and updateSingleFood posts one prepared parameter map. Every request
 * takes its parameters and extras from the OnlineFoodView and answers through a callback that
 * holds this presenter.
 */
package com.mirilin.chu.greens.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.greens.model.Food;
import com.mirilin.chu.greens.views.OnlineFoodView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zyc.com.comodule.utils.CollectionUtils;
import zyc.com.comodule.utils.MapUtils;

public class FoodPresenter extends BasePresenter {

    OnlineFoodView view;

    public FoodPresenter(OnlineFoodView view, VolleyUtils mVolleyUtils) {
        this.view = view;
        this.mVolleyUtils = mVolleyUtils;
    }

    public void loadFoods() {
        Map<String, String> params = view.getListParams();
        Map<String, String> extras = view.getListExtras();
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("item/lists"), params, extras, new FoodListCallback(this));
    }


    public void updateSelectedFoods() {
        List<Food> foods = view.getSelectedFoods();
        // An empty selection stops here with a prompt, and no request is sent.
        if (CollectionUtils.isEmpty(foods)) {
            view.showError("请选择你要编辑的菜");
            return;
        }
        // Requests are sent separately and not awaited, so with three selected foods three posts
        // go out and onBatchUpdateSuccess may fire up to three times, in whatever order the
        // replies arrive.
        for (Food food : foods) {
            Map<String, String> params = new HashMap<>();
            // Each food's fields are flattened into a fresh string map by MapUtils.getValueMap.
            params.putAll(MapUtils.getValueMap(food));
            mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("item/update"), params, view.getListExtras(), new FoodBatchUpdateCallback(this));
        }
    }

    public void updateSingleFood() {
        Map<String, String> map = view.getFoodParams();
        // A null map means no food was chosen; the view gets a prompt and no request is sent.
        if (map == null) {
            view.showError("请选择你要编辑的菜");
            return;
        }
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("item/update"), map, view.getListExtras(), new FoodSingleUpdateCallback(this));
    }
}
