/*
 * Opens the food editor for a tapped list row: the listener holds the adapter, whose fragment
 * supplies the context and starts the activity, and the row's food, which travels to
 * EditFoodActivity as the "food" intent extra.
 */
package com.mirilin.chu.greens.fragment;

import android.content.Intent;
import android.view.View;

import com.mirilin.chu.greens.activity.EditFoodActivity;
import com.mirilin.chu.greens.model.Food;

class FoodItemClickListener implements View.OnClickListener {
    final UnOnlineFoodFragment.MyAdapter adapter;
    final Food food;

    FoodItemClickListener(UnOnlineFoodFragment.MyAdapter adapter, Food food) {
        this.adapter = adapter;
        this.food = food;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), EditFoodActivity.class);
        intent.putExtra("food", food);
        adapter.fragment.startActivity(intent);
    }
}
