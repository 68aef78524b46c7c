/*
 * Forwards a click to MainActivity.lnTodayCompleteOnclick; the ButterKnife debouncing base drops
 * taps made before clicks are re-enabled, so a double tap triggers one call.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TodayCompleteClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  TodayCompleteClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.lnTodayCompleteOnclick();
  }
}
