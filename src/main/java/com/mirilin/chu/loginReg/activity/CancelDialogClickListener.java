/*
 * Handles the cancel button of the dial dialog built in RegisterSuccessActivity, closing that
 * dialog without placing any call or touching the activity.
 */
package com.mirilin.chu.loginReg.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class CancelDialogClickListener implements OnBtnClickL {
  final RegisterSuccessActivity activity;
  final NormalDialog dialog;

  CancelDialogClickListener(RegisterSuccessActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    dialog.dismiss();
  }
}
