package com.mirilin.chu.greens.activity;

import android.view.View;

class ManageFoodRightTabListener implements View.OnClickListener {
  final ManageFoodActivity activity;

  ManageFoodRightTabListener(ManageFoodActivity manageFoodActivity) {
    activity = manageFoodActivity;
  }

  @Override
  public void onClick(View view) {
    activity.mMyToolbarViewPager.changeStatus(ManageFoodActivity.TAB_OFFLINE);
    // With two fragments this is index 1, the offline page, matching TAB_OFFLINE.
    activity.mViewPager.setCurrentItem(activity.fragments.size() - 1);
  }
}
