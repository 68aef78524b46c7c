/*
 * Button handler for a GoodPayAffirmActivity NormalDialog that only dismisses the dialog, leaving
 * all activity state untouched.
 */
package com.mirilin.chu.marker.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class CloseDialogListener implements OnBtnClickL {
  final GoodPayAffirmActivity activity;

  final NormalDialog dialog;

  CloseDialogListener(GoodPayAffirmActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    dialog.dismiss();
  }
}
