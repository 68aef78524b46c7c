package com.mirilin.chu.income.activity;

import android.view.View;

class IncomeDetailSecondTabClickListener implements View.OnClickListener {
  final IncomeDetailListActivity activity;

  IncomeDetailSecondTabClickListener(IncomeDetailListActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // The tab colors are updated, then the pager moves to page 1.
    activity.updateTabColors(1);
    activity.mViewPager.setCurrentItem(1);
  }
}
