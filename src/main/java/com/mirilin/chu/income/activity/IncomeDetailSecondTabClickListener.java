/*
 * On a click, recolors the tabs for PAGE_OUTLAY and then moves the activity's ViewPager to that
 * page, so the tab header and pager stay in step.
 */
package com.mirilin.chu.income.activity;

import android.view.View;

class IncomeDetailSecondTabClickListener implements View.OnClickListener {
  final IncomeDetailListActivity activity;

  IncomeDetailSecondTabClickListener(IncomeDetailListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.updateTabColors(IncomeDetailListActivity.PAGE_OUTLAY);
    activity.mViewPager.setCurrentItem(IncomeDetailListActivity.PAGE_OUTLAY);
  }
}
