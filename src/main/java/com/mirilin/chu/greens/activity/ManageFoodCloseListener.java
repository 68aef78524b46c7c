/*
 * Handler for the toolbar's left button in ManageFoodActivity; it finishes the activity.
 */
package com.mirilin.chu.greens.activity;

import android.view.View;

class ManageFoodCloseListener implements View.OnClickListener {
  final ManageFoodActivity activity;

  ManageFoodCloseListener(ManageFoodActivity manageFoodActivity) {
    activity = manageFoodActivity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
