/*
 * Switches OrderActivity to the today tab. It marks TAB_TODAY on the toolbar, then shows the
 * second-to-last page, which is index 1 when three fragments exist.
 */
package com.mirilin.chu.order.activity;

import android.view.View;

class TodayTabClickListener implements View.OnClickListener {
  final OrderActivity activity;

  TodayTabClickListener(OrderActivity activity) {
    this.activity = activity;
  }

  @Override public void onClick(View view) {
    activity.mMyToolbarViewPager.changeStatus(OrderActivity.TAB_TODAY);
	activity.mViewPager.setCurrentItem(activity.fragments.size()-2);
  }
}
