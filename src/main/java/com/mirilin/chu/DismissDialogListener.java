package com.mirilin.chu;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class DismissDialogListener implements OnBtnClickL {
  final MainActivity this$0;
  final NormalDialog val$dialog;

  DismissDialogListener(MainActivity mainActivity, NormalDialog normaldialog) {
    this$0 = mainActivity;
    val$dialog = normaldialog;
  }

  @Override
  public void onBtnClick() {
    // Only dismisses the dialog, so this button leaves MainActivity state untouched.
    val$dialog.dismiss();
  }
}
