/*
 * Forwards a debounced tap on the balance option of SelectPayActivity to lnBalanceOnclick, while
 * the debouncing base class swallows rapid repeat taps.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BalanceClickListener extends DebouncingOnClickListener {
  final SelectPayActivity$$ViewBinder binder;
  final SelectPayActivity target;

  BalanceClickListener(SelectPayActivity$$ViewBinder binder, SelectPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.lnBalanceOnclick();
  }
}
