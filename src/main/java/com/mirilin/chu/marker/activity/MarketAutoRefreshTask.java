/*
 * Same task as BuyRecordAutoRefreshTask for MarketActivity; holding the activity keeps it
 * reachable until the task runs.
 */
package com.mirilin.chu.marker.activity;

/**
 * Starts a pull-to-refresh from code, run when the frame is ready.
 */
class MarketAutoRefreshTask implements Runnable {
  final MarketActivity activity;

  MarketAutoRefreshTask(MarketActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    activity.mMaterialStylePtrFrame.autoRefresh(false);
  }
}
