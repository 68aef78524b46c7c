/*
 * Contract between FoodPresenter and the food list screen: the screen supplies list, single-food
 * and selected-food inputs, and it receives the loaded foods, update outcomes and error text.
 */
package com.mirilin.chu.greens.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.greens.model.Food;

import java.util.List;
import java.util.Map;

public interface OnlineFoodView extends BaseView {
    /**
     * Returning null tells updateSingleFood that no food is chosen.
     */
    Map<String,String> getFoodParams();
    Map<String,String> getListParams();
    Map<String,String> getListExtras();
    void showError(String msg);
    void showFoods(List<Food> data);
    void onFoodUpdateSuccess(Food food);
    List<Food> getSelectedFoods();
    void onBatchUpdateSuccess(Food food);
}
