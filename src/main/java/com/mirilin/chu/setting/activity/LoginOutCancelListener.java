/*
 * Cancel-button handler for the log-out dialog built in SetActivity.mBtnLoginOutOnclick; it only
 * dismisses the dialog, so the user stays logged in.
 */
package com.mirilin.chu.setting.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class LoginOutCancelListener implements OnBtnClickL {
  final SetActivity activity;
  final NormalDialog dialog;

  LoginOutCancelListener(SetActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    dialog.dismiss();
  }
}
