/*
 * ButterKnife click binding for EditFoodActivity that forwards a click to lnTypeSignOnclick;
 * DebouncingOnClickListener ignores clicks arriving in quick succession before it calls doClick.
 */
package com.mirilin.chu.greens.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class EditFoodTypeSignClickListener extends DebouncingOnClickListener {
  final EditFoodActivity$$ViewBinder binder;
  final EditFoodActivity activity;

  EditFoodTypeSignClickListener(EditFoodActivity$$ViewBinder editFoodActivity$$ViewBinder, EditFoodActivity editFoodActivity) {
    binder = editFoodActivity$$ViewBinder;
    activity = editFoodActivity;
  }

  @Override
  public void doClick(View view) {
    activity.lnTypeSignOnclick();
  }
}
