/*
 * Forwards a click on the RegisterSuccessActivity phone text to mTxtPhoneOnclick, which opens the
 * dial dialog, with DebouncingOnClickListener ignoring rapid repeat clicks before the next is
 * accepted.
 */
package com.mirilin.chu.loginReg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SuccessPhoneClickListener extends DebouncingOnClickListener {
  final RegisterSuccessActivity$$ViewBinder binder;
  final RegisterSuccessActivity activity;

  SuccessPhoneClickListener(RegisterSuccessActivity$$ViewBinder binder,
      RegisterSuccessActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.mTxtPhoneOnclick();
  }
}
