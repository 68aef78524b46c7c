package com.mirilin.chu.marker.activity;

import com.mirilin.chu.common.base.CJDApplication;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.PhoneUtils;

/**
 * Confirm button for calling the user's own number, which is read from the application user.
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
    // The user is read again just before dialing, so the newest stored number is used. It must not
    // be null.
    activity.user=CJDApplication.getmUser();
    PhoneUtils.call(activity.mContext, activity.user.tele);
    dialog.dismiss();
  }
}
