package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends a debounced tap to the handler for the self-pickup contact number on the screen.
 */
class OneselfPhoneClickListener extends DebouncingOnClickListener {
  final GoodPayAffirmActivity$$ViewBinder binder;
  final GoodPayAffirmActivity target;

  OneselfPhoneClickListener(GoodPayAffirmActivity$$ViewBinder binder, GoodPayAffirmActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.mTxtOneselfPhoneOnclick();
  }
}
