package com.mirilin.chu.greens.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class NormalDialogSubmitListener implements OnBtnClickL {
  final EditFoodActivity activity;
  final NormalDialog dialog;

  NormalDialogSubmitListener(EditFoodActivity editFoodActivity, NormalDialog normalDialog) {
    activity = editFoodActivity;
    dialog = normalDialog;
  }

  @Override
  public void onBtnClick() {
    dialog.dismiss();
    // The waiting dialog goes up before addFood is called, so it is already visible during
    // submission.
    activity.showWaitingDialog();
    activity.presenter.addFood();
  }
}
