/*
 * Confirm-button handler for the log-out dialog: it clears the current user from CJDApplication
 * and from app preferences, opens LoginActivity, then closes MainActivity and SetActivity.
 */
package com.mirilin.chu.setting.activity;

import android.content.Intent;

import com.mirilin.chu.MainActivity;
import com.mirilin.chu.common.base.CJDApplication;
import com.mirilin.chu.common.constans.SpKeys;
import com.mirilin.chu.loginReg.activity.LoginActivity;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.SpUtils;

class LoginOutConfirmListener implements OnBtnClickL {
  final SetActivity activity;
  final NormalDialog dialog;

  LoginOutConfirmListener(SetActivity activity, NormalDialog dialog) {
    this.activity = activity;
    this.dialog = dialog;
  }

  @Override
  public void onBtnClick() {
    dialog.dismiss();
    Intent intent = new Intent(activity, LoginActivity.class);
    //清除用户信息
    CJDApplication.setmUser(null);
    SpUtils.removeByApp(activity, SpKeys.SP_KEY_USER_INFO);
    activity.startActivity(intent);
    // finish() below closes only SetActivity; MainActivity is closed by its class name through
    // CJDApplication.
    CJDApplication.finishTargetActivity(MainActivity.class.getName());
    activity.finish();
  }
}
