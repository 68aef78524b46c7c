package com.mirilin.chu;

import android.view.View;

/**
 * Every click on the bound guide view leaves the guide for the welcome screen.
 */
class GuideClickListener implements android.view.View.OnClickListener {
  final GuideActivity.GuidePagerAdapter this$0;

  GuideClickListener(GuideActivity.GuidePagerAdapter adapter) {
    super();
    this$0 = adapter;
  }

  @Override
  public void onClick(View view) {
    this$0.this$0.goToWelcome();
  }
}
