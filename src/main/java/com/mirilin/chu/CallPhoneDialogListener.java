package com.mirilin.chu;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.PhoneUtils;

class CallPhoneDialogListener implements OnBtnClickL {
  final MainActivity this$0;
  final NormalDialog val$dialog;

  CallPhoneDialogListener(MainActivity mainActivity, NormalDialog normaldialog) {
    this$0 = mainActivity;
    val$dialog = normaldialog;
  }

  @Override
  public void onBtnClick() {
    // Calls the fixed number through PhoneUtils with the activity, then dismisses the dialog.
    PhoneUtils.call(this$0, "000000000000");
    val$dialog.dismiss();
  }
}
