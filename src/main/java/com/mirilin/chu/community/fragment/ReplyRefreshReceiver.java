/*
 * Starts ReplyFragment's automatic pull-to-refresh whenever a broadcast it was registered for
 * arrives, without reading the intent. The fragment's frame must still be bound, because unbinding
 * sets that field to null.
 */
package com.mirilin.chu.community.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ReplyRefreshReceiver extends BroadcastReceiver {
    private final ReplyFragment owningFragment;

    ReplyRefreshReceiver(ReplyFragment fragment) {
        this.owningFragment = fragment;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        this.owningFragment.mMaterialStylePtrFrame.autoRefresh();
    }
}
