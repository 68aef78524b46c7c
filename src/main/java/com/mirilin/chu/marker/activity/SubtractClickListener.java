/*
 * Forwards a debounced tap on the subtract control of GoodPayAffirmActivity to mTxtSubtractOnclik,
 * while the base class swallows rapid repeat taps.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubtractClickListener extends DebouncingOnClickListener {
  final GoodPayAffirmActivity$$ViewBinder binder;
  final GoodPayAffirmActivity target;

  SubtractClickListener(GoodPayAffirmActivity$$ViewBinder binder, GoodPayAffirmActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.mTxtSubtractOnclik();
  }
}
