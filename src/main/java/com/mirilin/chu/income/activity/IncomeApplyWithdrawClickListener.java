/*
 * Forwards a click on the income screen's withdraw view to
 * IncomeActivity.mTxtApplyWithdrawOnclick; DebouncingOnClickListener passes clicks to doClick and
 * debounces repeated taps.
 */
package com.mirilin.chu.income.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeApplyWithdrawClickListener extends DebouncingOnClickListener {
  final IncomeActivity$$ViewBinder binder;
  final IncomeActivity activity;

  IncomeApplyWithdrawClickListener(IncomeActivity$$ViewBinder binder, IncomeActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.mTxtApplyWithdrawOnclick();
  }
}
