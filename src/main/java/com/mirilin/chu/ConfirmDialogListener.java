package com.mirilin.chu;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class ConfirmDialogListener implements OnBtnClickL {
  final MainActivity this$0;
  final NormalDialog val$dialog;

  ConfirmDialogListener(MainActivity mainActivity, NormalDialog normaldialog) {
    this$0 = mainActivity;
    val$dialog = normaldialog;
  }

  @Override
  public void onBtnClick() {
    // The waiting indicator goes up before presenter.updateOpenStatus() so it covers the whole
    // request.
    this$0.showWaitingDialog();
    this$0.presenter.updateOpenStatus();
    val$dialog.dismiss();
  }
}
