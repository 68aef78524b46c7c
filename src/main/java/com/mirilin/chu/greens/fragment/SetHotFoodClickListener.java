/*
 * Caps hot foods at three: when the fragment already holds three or more selected foods and this
 * food's is_hots isn't "1", it shows a toast and stops; otherwise the adapter toggles the state,
 * so a hot food can always be unmarked.
 */
package com.mirilin.chu.greens.fragment;

import android.view.View;

import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.greens.model.Food;

import zyc.com.comodule.utils.StringUtils;

class SetHotFoodClickListener implements View.OnClickListener {
  final OnlineFoodFragment.MyAdapter adapter;

  final Food food;

  SetHotFoodClickListener(OnlineFoodFragment.MyAdapter adapter, Food food) {
    super();
    this.adapter = adapter;
    this.food = food;
  }

  @Override public void onClick(View view) {
    if (adapter.fragment.selectedFoods.size() >= 3 && StringUtils.notEquals(food.is_hots, "1")) {
      CommonUtils.showShortToast(adapter.fragment.getActivity(), "最多可以设置三个拿手菜");
      return;
    }
    adapter.toggleHotState(view, food);
  }
}
