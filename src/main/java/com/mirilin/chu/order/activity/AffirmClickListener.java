/*
 * Routes a click on the affirm row to OrderDetailActivity.mLnAffirmOnclick. The debouncing base
 * class drops any further clicks that arrive before the first one has been handled.
 */
package com.mirilin.chu.order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AffirmClickListener extends DebouncingOnClickListener {
  final OrderDetailActivity$$ViewBinder binder;
  final OrderDetailActivity activity;

  AffirmClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.mLnAffirmOnclick();
  }
}
