/*
 * Click handler of OrderActivity's history tab: it switches the toolbar's tab state first, then
 * turns the pager to the page at fragments.size()-1.
 */
package com.mirilin.chu.order.activity;

import android.view.View;

class HistoryTabClickListener implements View.OnClickListener {
  final OrderActivity activity;

  HistoryTabClickListener(OrderActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.mMyToolbarViewPager.changeStatus(OrderActivity.TAB_HISTORY);
	// History is the last page; with two fragments that is index 1.
	activity.mViewPager.setCurrentItem(activity.fragments.size()-1);
  }
}
