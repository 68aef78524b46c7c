package com.mirilin.chu.greens.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click forwarding to mTxtSaveOnclick; rapid repeat taps run it once.
 */
class SaveClickListener extends DebouncingOnClickListener {
  final OnlineFoodFragment$$ViewBinder binder;
  final OnlineFoodFragment fragment;

  SaveClickListener(OnlineFoodFragment$$ViewBinder binder, OnlineFoodFragment fragment) {
    super();
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.mTxtSaveOnclick();
  }
}
