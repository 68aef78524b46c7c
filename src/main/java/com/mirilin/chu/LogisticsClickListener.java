/*
 * Passes a click to MainActivity.lnLogisticsClick; DebouncingOnClickListener calls doClick only
 * while clicks are enabled, so rapid repeated taps are dropped.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogisticsClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  LogisticsClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.lnLogisticsClick();
  }
}
