/*
 * Runnable bound to one BuyRecordActivity; the frame field is read only when run executes, not
 * when the task is built.
 */
package com.mirilin.chu.marker.activity;

/**
 * Starts a refresh on BuyRecordActivity's frame as if the user had pulled it. The frame must still
 * be bound when this runs.
 */
class BuyRecordAutoRefreshTask implements Runnable {
    final BuyRecordActivity activity;

    BuyRecordAutoRefreshTask(BuyRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run(){
        activity.mMaterialStylePtrFrame.autoRefresh(false);
    }
}
