/*
 * Switches the ReplyActivity toolbar to the replied tab state and pages the ViewPager to match.
 */
package com.mirilin.chu.community.activity;

import android.view.View;

class RightTabClickListener implements View.OnClickListener {
    final ReplyActivity activity;

    RightTabClickListener(ReplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.mMyToolbarViewPager.changeStatus(ReplyActivity.TAB_REPLIED);
        // With the two fragments the activity builds, size() - 1 is page 1, the last page.
        activity.mViewPager.setCurrentItem(activity.fragments.size() - 1);
    }
}
