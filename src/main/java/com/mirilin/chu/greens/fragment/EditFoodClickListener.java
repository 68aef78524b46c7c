/*
 * Opens EditFoodActivity for one row's food from the online-food list, passing the Food under the
 * extra key "food"; the adapter's fragment supplies both the context and the startActivity call.
 */
package com.mirilin.chu.greens.fragment;

import android.content.Intent;
import android.view.View;

import com.mirilin.chu.greens.activity.EditFoodActivity;
import com.mirilin.chu.greens.model.Food;

class EditFoodClickListener implements View.OnClickListener {
  final OnlineFoodFragment.MyAdapter adapter;

  final Food food;

  EditFoodClickListener(OnlineFoodFragment.MyAdapter adapter, Food food) {
    super();
    this.adapter = adapter;
    this.food = food;
  }

  @Override public void onClick(View view) {
    Intent intent = new Intent(adapter.fragment.getActivity(), EditFoodActivity.class);
    intent.putExtra("food", food);
    adapter.fragment.startActivity(intent);
  }
}
