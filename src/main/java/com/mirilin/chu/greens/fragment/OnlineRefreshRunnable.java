/*
 * Deferred task that starts an auto refresh of the online-food frame, which must be non-null when
 * it runs.
 */
package com.mirilin.chu.greens.fragment;

class OnlineRefreshRunnable implements Runnable {
  final OnlineFoodFragment fragment;

  OnlineRefreshRunnable(OnlineFoodFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.mMaterialStylePtrFrame.autoRefresh(false);
  }
}
