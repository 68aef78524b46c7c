package com.mirilin.chu.greens.activity;

import android.view.View;

class ManageFoodLeftTabListener implements View.OnClickListener {
  final ManageFoodActivity activity;

  ManageFoodLeftTabListener(ManageFoodActivity manageFoodActivity) {
    activity = manageFoodActivity;
  }

  @Override
  public void onClick(View view) {
    activity.mMyToolbarViewPager.changeStatus(ManageFoodActivity.TAB_ONLINE);
    // With two fragments this is index 0, the online page, matching TAB_ONLINE.
    activity.mViewPager.setCurrentItem(activity.fragments.size() - 2);
  }
}
