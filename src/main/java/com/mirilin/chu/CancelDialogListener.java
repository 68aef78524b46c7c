package com.mirilin.chu;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class CancelDialogListener implements OnBtnClickL {
  final MainActivity this$0;
  final NormalDialog val$dialog;

  CancelDialogListener(MainActivity mainActivity, NormalDialog normaldialog) {
    this$0 = mainActivity;
    val$dialog = normaldialog;
  }

  @Override
  public void onBtnClick() {
    // Cancel just closes the dialog; nothing is sent to the presenter.
    val$dialog.dismiss();
  }
}
