/*
 * When run, starts the pull-to-refresh of the given IncomeDetailListFragment by calling
 * autoRefresh(false) on its bound frame.
 */
package com.mirilin.chu.income.fragment;

class IncomeDetailRefresher implements Runnable {
    final IncomeDetailListFragment fragment;

    IncomeDetailRefresher(IncomeDetailListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mMaterialStylePtrFrame.autoRefresh(false);
    }
}
