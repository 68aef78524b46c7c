/*
 * Forwards a click on the withdraw screen's commit button to WithDrawActivity.mBtnCommitOnclick;
 * DebouncingOnClickListener passes clicks to doClick and debounces repeated taps.
 */
package com.mirilin.chu.income.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class WithDrawCommitClickListener extends DebouncingOnClickListener {
  final WithDrawActivity$$ViewBinder binder;
  final WithDrawActivity activity;

  WithDrawCommitClickListener(WithDrawActivity$$ViewBinder binder, WithDrawActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.mBtnCommitOnclick();
  }
}
