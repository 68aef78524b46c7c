/*
 * Switches the ReplyActivity toolbar to the unreplied tab state and pages the ViewPager to match.
 */
package com.mirilin.chu.community.activity;

import android.view.View;

class LeftTabClickListener implements View.OnClickListener {
    final ReplyActivity activity;

    LeftTabClickListener(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mMyToolbarViewPager.changeStatus(ReplyActivity.TAB_UNREPLIED);
        // With the two fragments the activity builds, size() - 2 is page 0.
        activity.mViewPager.setCurrentItem(activity.fragments.size() - 2);
    }
}
