/*
 * Broadcast receiver that reacts only to TodayOrderListFragment.ACTION_REFRESH by calling
 * autoRefresh() on the fragment's mMaterialStylePtrFrame; any other action reaches the default
 * case and is ignored.
 */
package com.mirilin.chu.order.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TodayOrderListRefreshReceiver extends BroadcastReceiver {
    final TodayOrderListFragment fragment;

    TodayOrderListRefreshReceiver(TodayOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
            case TodayOrderListFragment.ACTION_REFRESH:
                // Skips the refresh while the frame field is still null.
                if (fragment.mMaterialStylePtrFrame != null)
                    fragment.mMaterialStylePtrFrame.autoRefresh();
                break;
            default:
                break;
        }
    }
}
