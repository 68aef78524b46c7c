/*
 * Dialog button handler whose click only dismisses the NormalDialog passed to its constructor and
 * changes no activity state.
 */
package com.mirilin.chu;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class CancelDialogListener implements OnBtnClickL {
  final MainActivity activity;
  final NormalDialog dialog;

  CancelDialogListener(MainActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    dialog.dismiss();
  }
}
