/*
 * Handles the dial button of the dialog that RegisterSuccessActivity opens: it asks PhoneUtils to
 * call a fixed number with the activity as context, then closes the dialog.
 */
package com.mirilin.chu.loginReg.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.PhoneUtils;

class CallPhoneClickListener implements OnBtnClickL {
  final RegisterSuccessActivity activity;
  final NormalDialog dialog;

  CallPhoneClickListener(RegisterSuccessActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    PhoneUtils.call(activity, "000000000000");
    dialog.dismiss();
  }
}
