/*
 * Calls MainActivity.lnOrderClick from doClick, which ButterKnife's DebouncingOnClickListener
 * invokes only for the first of several rapid taps.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OrderClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  OrderClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.lnOrderClick();
  }
}
