/*
 * Commit-button handler for a CustomDialog1 shown over EditFoodActivity: it dismisses the dialog
 * first, then finishes the activity, so the dialog is closed before its activity goes away.
 */
package com.mirilin.chu.greens.activity;

import android.view.View;

import com.mirilin.chu.common.dialog.CustomDialog1;

class CustomDialogExitListener implements CustomDialog1.BtnCommitOnClickListener {
  final EditFoodActivity activity;
  final CustomDialog1 dialog;

  CustomDialogExitListener(EditFoodActivity editFoodActivity, CustomDialog1 customDialog1) {
    activity = editFoodActivity;
    dialog = customDialog1;
  }

  @Override
  public void onClick(View view) {
    dialog.dismiss();
    activity.finish();
  }
}
