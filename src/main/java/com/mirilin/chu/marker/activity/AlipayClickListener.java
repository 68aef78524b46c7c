/*
 * Forwards a debounced tap on the Alipay option of SelectPayActivity to lnAlipayOnclick, while the
 * debouncing base class swallows rapid repeat taps.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AlipayClickListener extends DebouncingOnClickListener {
  final SelectPayActivity$$ViewBinder binder;
  final SelectPayActivity target;

  AlipayClickListener(SelectPayActivity$$ViewBinder binder, SelectPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.lnAlipayOnclick();
  }
}
