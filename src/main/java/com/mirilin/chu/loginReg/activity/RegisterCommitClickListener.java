/*
 * Forwards a click on the RegisterActivity commit button to mBtnCommitOnclick, with
 * DebouncingOnClickListener ignoring rapid repeat clicks before the next one is accepted.
 */
package com.mirilin.chu.loginReg.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterCommitClickListener extends DebouncingOnClickListener {
  final RegisterActivity$$ViewBinder binder;
  final RegisterActivity activity;

  RegisterCommitClickListener(RegisterActivity$$ViewBinder binder, RegisterActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.mBtnCommitOnclick();
  }
}
