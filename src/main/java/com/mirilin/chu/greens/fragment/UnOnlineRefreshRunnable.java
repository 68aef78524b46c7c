/*
 * Posted 100 ms after onViewCreated when the tab is visible, to start the unlisted-food frame's
 * auto refresh.
 */
package com.mirilin.chu.greens.fragment;

class UnOnlineRefreshRunnable implements Runnable {
  final UnOnlineFoodFragment fragment;

  UnOnlineRefreshRunnable(UnOnlineFoodFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.mMaterialStylePtrFrame.autoRefresh(false);
  }
}
