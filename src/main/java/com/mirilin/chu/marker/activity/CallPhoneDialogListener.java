package com.mirilin.chu.marker.activity;

import com.mirilin.chu.common.base.CJDApplication;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.PhoneUtils;

/**
 * Confirm button of the call prompt on the user's own phone row. It dials the user's number.
 */
class CallPhoneDialogListener implements OnBtnClickL {
  final GoodPayAffirmActivity activity;

  final NormalDialog dialog;

  CallPhoneDialogListener(GoodPayAffirmActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    // The user is read again just before dialing, so the newest stored number is used. It must not
    // be null.
    activity.user=CJDApplication.getmUser();
    PhoneUtils.call(activity.mContext, activity.user.tele);
    dialog.dismiss();
  }
}
