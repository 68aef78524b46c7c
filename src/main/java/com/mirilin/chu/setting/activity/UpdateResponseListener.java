/*
 * Receives the result of the Umeng update check started in SetActivity.mLnCheckUpdateOnclick:
 * status 0 opens Umeng's update dialog for the response, and statuses 1 to 3 each show a toast.
 */
package com.mirilin.chu.setting.activity;

import com.mirilin.chu.common.utils.CommonUtils;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

class UpdateResponseListener implements UmengUpdateListener {
  final SetActivity activity;

  UpdateResponseListener(SetActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {

    // Any status outside 0 to 3 matches no case and is ignored with no feedback to the user.
    switch (updateStatus) {
      case 0://有更新
        UmengUpdateAgent.showUpdateDialog(activity.mContext, updateResponse);
        break;
      case 1://无更新
        CommonUtils.showShortToast(activity.mContext, "没有更新");
        break;
      case 2://无wifi
        CommonUtils.showShortToast(activity.mContext, "没有wifi连接， 只在wifi下更新");
        break;
      case 3://超时
        CommonUtils.showShortToast(activity.mContext, "超时");
        break;
    }
  }
}
