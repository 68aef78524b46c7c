/*
 * Runnable that, when run, makes the fragment's pull-to-refresh frame start a refresh, passing
 * false to autoRefresh.
 */
package com.mirilin.chu.order.fragment;

class HistoryOrderAutoRefresher implements Runnable {
    final HistoryOrderListFragment fragment;

    HistoryOrderAutoRefresher(HistoryOrderListFragment historyOrderListFragment) {
        fragment = historyOrderListFragment;
    }

    @Override
    public void run() {
        fragment.mMaterialStylePtrFrame.autoRefresh(false);
    }
}
