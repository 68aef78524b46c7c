/*
 * Relays a click to MainActivity.mImageOnlineOnclick via ButterKnife's DebouncingOnClickListener,
 * which ignores taps until clicks are re-enabled, so a quick double tap runs once.
 */
package com.mirilin.chu;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ImageOnlineClickListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  ImageOnlineClickListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.mImageOnlineOnclick();
  }
}
