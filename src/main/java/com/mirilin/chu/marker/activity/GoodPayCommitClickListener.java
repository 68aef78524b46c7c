/*
 * Forwards a debounced tap on the commit button of GoodPayAffirmActivity to btnCommitOnclick,
 * while the debouncing base class swallows rapid repeat taps.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodPayCommitClickListener extends DebouncingOnClickListener {
  final GoodPayAffirmActivity$$ViewBinder binder;
  final GoodPayAffirmActivity target;

  GoodPayCommitClickListener(GoodPayAffirmActivity$$ViewBinder binder, GoodPayAffirmActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.btnCommitOnclick();
  }
}
