/*
 * Debounced click listener for the send button that forwards each accepted click to
 * ReplyContentActivity.txtApplyWithdrawOnclick. The ButterKnife base class drops repeat clicks
 * that arrive within its debounce window.
 */
package com.mirilin.chu.community.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ReplyContentClickListener extends DebouncingOnClickListener {
    final ReplyContentActivity$$ViewBinder binder;
    final ReplyContentActivity activity;

    ReplyContentClickListener(ReplyContentActivity$$ViewBinder binder, ReplyContentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
      activity.txtApplyWithdrawOnclick();
    }
  }
