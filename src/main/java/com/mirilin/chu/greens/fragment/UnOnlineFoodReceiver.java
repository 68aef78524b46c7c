/*
 * Lets any sender refresh the unlisted-food list: on ACTION_REFRESH it starts the frame's auto
 * refresh, whose onRefreshBegin callback resets to page "1" and reloads. Other actions are
 * ignored.
 */
package com.mirilin.chu.greens.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class UnOnlineFoodReceiver extends BroadcastReceiver {
  final UnOnlineFoodFragment fragment;

  UnOnlineFoodReceiver(UnOnlineFoodFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override public void onReceive(Context context, Intent intent) {
    switch (intent.getAction()) {
      case UnOnlineFoodFragment.ACTION_REFRESH:
        // Null after onDestroyView unbinds, so a late broadcast does nothing.
        if (fragment.mMaterialStylePtrFrame != null)
          fragment.mMaterialStylePtrFrame.autoRefresh();
        break;
      default:
        break;
    }
  }
}
