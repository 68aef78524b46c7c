/*
 * On a click, recolors the tabs for PAGE_INCOME and then moves the activity's ViewPager to that
 * page, so the tab header and pager stay in step.
 */
package com.mirilin.chu.income.activity;

import android.view.View;

class IncomeDetailFirstTabClickListener implements View.OnClickListener {
  final IncomeDetailListActivity activity;

  IncomeDetailFirstTabClickListener(IncomeDetailListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.updateTabColors(IncomeDetailListActivity.PAGE_INCOME);
    activity.mViewPager.setCurrentItem(IncomeDetailListActivity.PAGE_INCOME);
  }
}
