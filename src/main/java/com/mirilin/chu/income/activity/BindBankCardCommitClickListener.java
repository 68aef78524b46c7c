/*
 * Forwards a click on the bind-card commit view to BindBankCardActivity.mBtnCommitOnclick;
 * DebouncingOnClickListener passes clicks to doClick and debounces repeated taps.
 */
package com.mirilin.chu.income.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BindBankCardCommitClickListener extends DebouncingOnClickListener {
  final BindBankCardActivity$$ViewBinder binder;
  final BindBankCardActivity activity;

  BindBankCardCommitClickListener(BindBankCardActivity$$ViewBinder binder, BindBankCardActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.mBtnCommitOnclick();
  }
}
