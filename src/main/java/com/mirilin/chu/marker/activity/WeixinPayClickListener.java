/*
 * Forwards a debounced tap on the WeChat Pay option of SelectPayActivity to lnWeixinpayOnclick,
 * while the base class swallows rapid repeat taps.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WeixinPayClickListener extends DebouncingOnClickListener {
  final SelectPayActivity$$ViewBinder binder;
  final SelectPayActivity target;

  WeixinPayClickListener(SelectPayActivity$$ViewBinder binder, SelectPayActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.lnWeixinpayOnclick();
  }
}
