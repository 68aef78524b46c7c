/*
 * ButterKnife click binding for EditFoodActivity that forwards a click to lnSecondFoodOnclick;
 * DebouncingOnClickListener ignores clicks arriving in quick succession before it calls doClick.
 */
package com.mirilin.chu.greens.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditFoodSecondClickListener extends DebouncingOnClickListener {
  final EditFoodActivity$$ViewBinder binder;
  final EditFoodActivity activity;

  EditFoodSecondClickListener(EditFoodActivity$$ViewBinder editFoodActivity$$ViewBinder, EditFoodActivity editFoodActivity) {
    binder = editFoodActivity$$ViewBinder;
    activity = editFoodActivity;
  }

  @Override
  public void doClick(View view) {
    activity.lnSecondFoodOnclick();
  }
}
