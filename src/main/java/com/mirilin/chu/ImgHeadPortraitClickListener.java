/*
 * Sends a debounced click on the bound view to MainActivity.imgBtnHeadPortraitClick; ButterKnife's
 * DebouncingOnClickListener drops repeated taps that arrive before it re-enables clicks.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImgHeadPortraitClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  ImgHeadPortraitClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.imgBtnHeadPortraitClick();
  }
}
