package com.mirilin.chu;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class ConfirmDialogListener implements OnBtnClickL {
  final MainActivity activity;
  final NormalDialog dialog;

  ConfirmDialogListener(MainActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    // The waiting indicator goes up before presenter.updateOpenStatus() so it covers the whole
    // request.
    activity.showWaitingDialog();
    activity.presenter.updateOpenStatus();
    dialog.dismiss();
  }
}
