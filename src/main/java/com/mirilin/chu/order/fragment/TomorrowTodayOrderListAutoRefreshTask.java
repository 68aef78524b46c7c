/*
 * Runnable for the tomorrow list that calls autoRefresh(false) on the fragment's
 * mMaterialStylePtrFrame, which must already be set when it runs.
 */
package com.mirilin.chu.order.fragment;

class TomorrowTodayOrderListAutoRefreshTask implements Runnable {
    final TomorrowTodayOrderListFragment fragment;

    TomorrowTodayOrderListAutoRefreshTask(TomorrowTodayOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mMaterialStylePtrFrame.autoRefresh(false);
    }
}
