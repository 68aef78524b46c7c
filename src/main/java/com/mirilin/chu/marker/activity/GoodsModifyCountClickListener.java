/*
 * Forwards a debounced tap on the modify-count button of GoodPayAffirmActivity to
 * mBtnGoodsModifyCountOnclik, while the base class swallows rapid repeat taps.
 */
package com.mirilin.chu.marker.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class GoodsModifyCountClickListener extends DebouncingOnClickListener {
  final GoodPayAffirmActivity$$ViewBinder binder;
  final GoodPayAffirmActivity target;

  GoodsModifyCountClickListener(GoodPayAffirmActivity$$ViewBinder binder, GoodPayAffirmActivity target) {
    this.binder = binder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.mBtnGoodsModifyCountOnclik();
  }
}
