/*
 * Routes a click on the phone number text to OrderDetailActivity.mTxtPhoneOnclick, which opens the
 * dial confirmation. The debouncing base class drops repeat clicks until the first is handled.
 */
package com.mirilin.chu.order.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PhoneClickListener extends DebouncingOnClickListener {
  final OrderDetailActivity$$ViewBinder binder;
  final OrderDetailActivity activity;

  PhoneClickListener(OrderDetailActivity$$ViewBinder binder, OrderDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.mTxtPhoneOnclick();
  }
}
