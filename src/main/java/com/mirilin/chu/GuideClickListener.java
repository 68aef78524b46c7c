/*
 * Click handler for the guide pages that reaches the GuideActivity through its pager adapter and
 * calls goToWelcome.
 */
package com.mirilin.chu;

import android.view.View;

class GuideClickListener implements android.view.View.OnClickListener {
  final GuideActivity.GuidePagerAdapter adapter;

  GuideClickListener(GuideActivity.GuidePagerAdapter adapter) {
    super();
    this.adapter = adapter;
  }

  @Override
  public void onClick(View view) {
    adapter.activity.goToWelcome();
  }
}
