/*
 * Closes the given NormalDialog when its button is pressed and does nothing else, just like
 * CancelDialogListener's click.
 */
package com.mirilin.chu;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class DismissDialogListener implements OnBtnClickL {
  final MainActivity activity;
  final NormalDialog dialog;

  DismissDialogListener(MainActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    dialog.dismiss();
  }
}
