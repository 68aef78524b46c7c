/*
 * Sends a click to MainActivity.lnTomorrowOrderClick through ButterKnife's debouncing base class,
 * which skips doClick for taps that arrive before clicks are re-enabled.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TomorrowOrderClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  TomorrowOrderClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.lnTomorrowOrderClick();
  }
}
