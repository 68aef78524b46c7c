/*
 * Forwards a debounced tap on the commit button of SelectPayActivity to btnCommitOnclick, while
 * the debouncing base class swallows rapid repeat taps.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectPayCommitClickListener extends DebouncingOnClickListener {
  final SelectPayActivity$$ViewBinder binder;
  final SelectPayActivity target;

  SelectPayCommitClickListener(SelectPayActivity$$ViewBinder binder, SelectPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.btnCommitOnclick();
  }
}
