/*
 * Forwards a debounced tap on the record entry of MarketActivity to mlnRecordOnclick, while the
 * base class swallows rapid repeat taps.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RecordClickListener extends DebouncingOnClickListener {
  final MarketActivity$$ViewBinder binder;
  final MarketActivity target;

  RecordClickListener(MarketActivity$$ViewBinder binder, MarketActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.mlnRecordOnclick();
  }
}
