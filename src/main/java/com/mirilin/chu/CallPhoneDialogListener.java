/*
 * Dialog button handler that places a phone call to a fixed number through PhoneUtils.call, using
 * the activity as context, and then dismisses the dialog it was built for.
 */
package com.mirilin.chu;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.PhoneUtils;

class CallPhoneDialogListener implements OnBtnClickL {
  final MainActivity activity;
  final NormalDialog dialog;

  CallPhoneDialogListener(MainActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    PhoneUtils.call(activity, "000000000000");
    dialog.dismiss();
  }
}
