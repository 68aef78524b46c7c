/*
 * Confirm-button handler for the clear-cache dialog: it deletes the application cache folder, then
 * reports the outcome with a toast and, on success, resets SetActivity's cache-size label.
 */
package com.mirilin.chu.setting.activity;

import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.utils.CommonUtils;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.FileUtils;

class ClearCacheConfirmListener implements OnBtnClickL {
  final SetActivity activity;
  final NormalDialog dialog;

  ClearCacheConfirmListener(SetActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    dialog.dismiss();

    boolean clearSuccess = false;
    // Success means only that delFolder returned without throwing; any exception leaves
    // clearSuccess false and shows the retry toast.
    try {
      FileUtils.delFolder(CJDApplication.getmCachePath());
      clearSuccess = true;
    } catch (Exception e) {
      clearSuccess = false;
      e.printStackTrace();
    }
    if (clearSuccess) {
      CommonUtils.showShortToast(activity, "清理成功");
      // Uses the same text showCacheSizeAndVersion produces for a zero size, so the label matches
      // without measuring again.
      activity.mTxtCacheSize.setText("0.00 KB");
    } else {
      CommonUtils.showShortToast(activity, "清理失败，请重试");
    }
  }
}
