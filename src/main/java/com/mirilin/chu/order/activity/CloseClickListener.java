/*
 * Closes OrderActivity by calling finish when the view it is attached to is clicked.
 */
package com.mirilin.chu.order.activity;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final OrderActivity activity;

  CloseClickListener(OrderActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.finish();
  }
}
