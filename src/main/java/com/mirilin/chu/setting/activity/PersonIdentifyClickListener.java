/*
 * Forwards a click to PersonSetActivity.mLnIdentifyOnclick; unlike the other listeners here it is
 * typed against PersonSetActivity and its binder, not SetActivity.
 */
package com.mirilin.chu.setting.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PersonIdentifyClickListener extends DebouncingOnClickListener {
  final PersonSetActivity$$ViewBinder binder;
  final PersonSetActivity activity;

  PersonIdentifyClickListener(PersonSetActivity$$ViewBinder binder, PersonSetActivity target) {
    this.binder = binder;
    this.activity = target;
  }

  @Override public void doClick(View view) {
    activity.mLnIdentifyOnclick();
  }
}
