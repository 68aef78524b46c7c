/*
 * Hands a debounced click to MainActivity.lnSettingClick; repeat taps made before ButterKnife
 * re-enables clicks never reach doClick, so the handler runs once.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  SettingClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.lnSettingClick();
  }
}
