/*
 * Forwards a debounced tap on the count-completion control of GoodPayAffirmActivity to
 * mTxtCompleteCountOnclik, while the base class swallows rapid repeat taps.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CompleteCountClickListener extends DebouncingOnClickListener {
  final GoodPayAffirmActivity$$ViewBinder binder;
  final GoodPayAffirmActivity target;

  CompleteCountClickListener(GoodPayAffirmActivity$$ViewBinder binder, GoodPayAffirmActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.mTxtCompleteCountOnclik();
  }
}
