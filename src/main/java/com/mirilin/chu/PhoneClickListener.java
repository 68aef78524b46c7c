/*
 * Forwards a tap to MainActivity.lnPhoneClick; as a DebouncingOnClickListener it ignores taps that
 * arrive while clicks are still disabled from the last one.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  PhoneClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.lnPhoneClick();
  }
}
