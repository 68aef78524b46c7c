/*
 * Text watcher on the reply box that ignores the before and during callbacks. After each edit it
 * calls mTxtReplyContentChanged, so the activity refreshes its character counter from the current
 * text.
 */
package com.mirilin.chu.community.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ReplyTextWatcher implements TextWatcher {
    final ReplyContentActivity$$ViewBinder binder;
    final ReplyContentActivity activity;

    ReplyTextWatcher(ReplyContentActivity$$ViewBinder binder, ReplyContentActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) { 
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) { 
    }

    @Override
    public void afterTextChanged(Editable editable) { 
      activity.mTxtReplyContentChanged();
    }
  }
