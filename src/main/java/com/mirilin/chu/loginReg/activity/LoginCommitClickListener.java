/*
 * Forwards a click on the login commit button to LoginActivity.mBtnCommitClick, with
 * DebouncingOnClickListener ignoring rapid repeat clicks before the next one is accepted.
 */
package com.mirilin.chu.loginReg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginCommitClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity activity;

  LoginCommitClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.mBtnCommitClick();
  }
}
