/*
 * Forwards a click on the clear-cache row to SetActivity.mLnClearCacheOnclick. ButterKnife's
 * DebouncingOnClickListener filters rapid repeat clicks before doClick runs.
 */
package com.mirilin.chu.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ClearCacheClickListener extends DebouncingOnClickListener {
  final SetActivity$$ViewBinder binder;
  final SetActivity activity;

  ClearCacheClickListener(SetActivity$$ViewBinder binder, SetActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.mLnClearCacheOnclick();
  }
}
