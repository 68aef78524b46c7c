/*
 * Routes a debounced click to MainActivity.lnIncomeClick; the ButterKnife base class swallows
 * repeat taps that land before clicks are re-enabled.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class IncomeClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  IncomeClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.lnIncomeClick();
  }
}
