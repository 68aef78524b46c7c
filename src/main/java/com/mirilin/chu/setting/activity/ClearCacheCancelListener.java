/*
 * Cancel-button handler for the clear-cache dialog built in SetActivity.mLnClearCacheOnclick; it
 * only dismisses the dialog and leaves the cache untouched.
 */
package com.mirilin.chu.setting.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class ClearCacheCancelListener implements OnBtnClickL {
  final SetActivity activity;
  final NormalDialog dialog;

  ClearCacheCancelListener(SetActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    dialog.dismiss();
  }
}
