/*
 * Runnable that calls autoRefresh(false) on the fragment's mMaterialStylePtrFrame; the fragment
 * must have set that field before the task runs.
 */
package com.mirilin.chu.order.fragment;

class TodayOrderListAutoRefreshTask implements Runnable {
    final TodayOrderListFragment fragment;

    TodayOrderListAutoRefreshTask(TodayOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mMaterialStylePtrFrame.autoRefresh(false);
    }
}
