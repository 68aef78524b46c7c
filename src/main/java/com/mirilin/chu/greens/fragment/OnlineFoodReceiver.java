/*
 * Lets other screens make the online-food fragment reload: on its refresh action it starts the
 * frame's auto refresh, and it ignores any other action.
 */
package com.mirilin.chu.greens.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class OnlineFoodReceiver extends BroadcastReceiver {
  final OnlineFoodFragment fragment;

  OnlineFoodReceiver(OnlineFoodFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override public void onReceive(Context context, Intent intent) {
    switch (intent.getAction()) {
      //刷新在售商品
      case "com.mirilin.chu.greens.fragment.OnlineFoodFragment.Refresh":
        // UnOnlineFoodFragment sends this action after putting a food on sale; nothing happens
        // while the frame field is null.
        if (fragment.mMaterialStylePtrFrame != null)
          fragment.mMaterialStylePtrFrame.autoRefresh();
        break;
      default:
        break;
    }
  }
}
