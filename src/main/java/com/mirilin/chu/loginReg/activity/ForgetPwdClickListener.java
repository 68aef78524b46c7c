/*
 * Forwards a click on the forgot-password view to LoginActivity.mTxtForgetPwdClick, with
 * DebouncingOnClickListener ignoring rapid repeat clicks before the next one is accepted.
 */
package com.mirilin.chu.loginReg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPwdClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  ForgetPwdClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.mTxtForgetPwdClick();
  }
}
