/*
 * Receiver for one TodayOrderFragment: ACTION_REFRESH makes the fragment's presenter call
 * loadHeader, and any other action is ignored.
 */
package com.mirilin.chu.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TodayOrderRefreshReceiver extends BroadcastReceiver {
    final TodayOrderFragment fragment;

    TodayOrderRefreshReceiver(TodayOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case TodayOrderFragment.ACTION_REFRESH:
                // Reads presenter directly, so it must be set whenever this receiver can fire.
                fragment.presenter.loadHeader();
                break;
            default:
                break;
        }
    }
}
