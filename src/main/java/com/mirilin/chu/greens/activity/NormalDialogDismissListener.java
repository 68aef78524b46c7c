/*
 * Button handler for a NormalDialog over EditFoodActivity that only dismisses the dialog and
 * leaves the activity and its presenter untouched.
 */
package com.mirilin.chu.greens.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class NormalDialogDismissListener implements OnBtnClickL {
  final EditFoodActivity activity;
  final NormalDialog dialog;

  NormalDialogDismissListener(EditFoodActivity editFoodActivity, NormalDialog normalDialog) {
    activity = editFoodActivity;
    dialog = normalDialog;
  }

  @Override
  public void onBtnClick() {
    dialog.dismiss();
  }
}
