/*
 * Handles the dial button of the phone confirmation dialog. It starts a call to the order's
 * addr_tele number through PhoneUtils, then dismisses the dialog.
 */
package com.mirilin.chu.order.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.PhoneUtils;

class CallPhoneListener implements OnBtnClickL {
  final OrderDetailActivity activity;
  final NormalDialog dialog;

  CallPhoneListener(OrderDetailActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override public void onBtnClick() {
    PhoneUtils.call(activity,activity.order.addr_tele);
    dialog.dismiss();
  }
}
