/*
 * Button handler for a NormalDialog tied to the online-food fragment; it only dismisses the dialog
 * and leaves all food and fragment state untouched.
 */
package com.mirilin.chu.greens.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class CancelDialogListener implements OnBtnClickL {
  final OnlineFoodFragment fragment;

  final NormalDialog dialog;

  CancelDialogListener(OnlineFoodFragment fragment, NormalDialog dialog) {
    super();
    this.fragment = fragment;
    this.dialog = dialog;
  }

  @Override public void onBtnClick() {
    dialog.dismiss();
  }
}
