/*
 * Confirm handler of a NormalDialog on GoodPayAffirmActivity that dials a number through
 * PhoneUtils and then closes the dialog.
 */
package com.mirilin.chu.marker.activity;

import com.mirilin.chu.common.base.CJDApplication;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.PhoneUtils;

/**
 * Confirm button for calling the self-pickup contact number stored in orderBasicInfo.
 */
class CallOneselfPhoneDialogListener implements OnBtnClickL {
  final GoodPayAffirmActivity activity;

  final NormalDialog dialog;

  CallOneselfPhoneDialogListener(GoodPayAffirmActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    // The user is reloaded from the application first, even though the number dialed comes from
    // orderBasicInfo, so activity.user stays current.
    activity.user=CJDApplication.getmUser();
    PhoneUtils.call(activity.mContext, activity.orderBasicInfo.tele);
    dialog.dismiss();
  }
}
