/*
 * When run, starts the pull-to-refresh of its OutlayDetailListFragment through autoRefresh(false);
 * onViewCreated posts it with a 100 ms delay.
 */
package com.mirilin.chu.income.fragment;

class OutlayDetailRefresher implements Runnable {
    final OutlayDetailListFragment fragment;

    OutlayDetailRefresher(OutlayDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mMaterialStylePtrFrame.autoRefresh(false);
    }
}
