package com.mirilin.chu.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Reloads the history tab counts when the refresh action is broadcast. Other actions are ignored.
 */
class HistoryOrderRefreshReceiver extends BroadcastReceiver {
    final HistoryOrderFragment fragment;

    HistoryOrderRefreshReceiver(HistoryOrderFragment historyOrderFragment) {
        fragment = historyOrderFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        // A switch on a null String throws, so the intent must carry an action.
        switch (action) {
            case HistoryOrderFragment.ACTION_REFRESH:
                fragment.presenter.loadHeader();
                break;
            default:
                break;
        }
    }
}
