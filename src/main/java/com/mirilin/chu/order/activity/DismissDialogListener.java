/*
 * Handles the cancel button of the phone confirmation dialog. A press only dismisses the dialog
 * and, unlike CallPhoneListener, starts no call.
 */
package com.mirilin.chu.order.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class DismissDialogListener implements OnBtnClickL {
  final OrderDetailActivity activity;
  final NormalDialog dialog;

  DismissDialogListener(OrderDetailActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onBtnClick() {
    dialog.dismiss();
  }
}
