/*
 * Forwards a debounced tap on the delivery-way row of GoodPayAffirmActivity to
 * lnDistributionWayOnclick, while the base class swallows rapid repeat taps.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DistributionWayClickListener extends DebouncingOnClickListener {
  final GoodPayAffirmActivity$$ViewBinder binder;
  final GoodPayAffirmActivity target;

  DistributionWayClickListener(GoodPayAffirmActivity$$ViewBinder binder, GoodPayAffirmActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.lnDistributionWayOnclick();
  }
}
