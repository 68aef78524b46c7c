/*
 * Posted from ExpressInfoActivity.onResume so the pull-to-refresh frame starts a refresh shortly
 * after the screen resumes.
 */
package com.mirilin.chu.other.activity;

class AutoRefreshRunnable implements Runnable {
    final ExpressInfoActivity activity;

    AutoRefreshRunnable(ExpressInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mMaterialStylePtrFrame.autoRefresh(false);
    }
}
