/*
 * Runs the startup decision around the welcome animation. onAnimationStart loads the saved user
 * JSON from app preferences into activity.loginAccount and, if it is non-empty, parses it into
 * activity.user. onAnimationEnd then sends an empty account to LoginActivity and otherwise calls
 * presenter.login(). The end check relies on the start callback having already filled
 * loginAccount.
 */
package com.mirilin.chu;

import android.content.Intent;
import android.view.animation.Animation;

import com.alibaba.fastjson.JSONObject;
import com.mirilin.chu.common.constans.SpKeys;
import com.mirilin.chu.loginReg.activity.LoginActivity;
import com.mirilin.chu.loginReg.model.User;

import zyc.com.comodule.utils.SpUtils;
import zyc.com.comodule.utils.StringUtils;

class WelcomeAnimationListener implements android.view.animation.Animation.AnimationListener {
  final WelcomeActivity activity;

  WelcomeAnimationListener(WelcomeActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAnimationEnd(Animation animation) {
    if (StringUtils.isEmpty(activity.loginAccount)) {
      activity.startActivity(new Intent(activity, LoginActivity.class));
      // finish() takes the welcome screen off the back stack, so Back from login does not return
      // to it.
      activity.finish();
      return;
    } else {
      activity.presenter.login();
      return;
    }
  }

  @Override
  public void onAnimationRepeat(Animation animation) {
  }

  @Override
  public void onAnimationStart(Animation animation) {
    activity.loginAccount = (String)SpUtils.getByApp(activity, SpKeys.SP_KEY_USER_INFO, "");
    if (StringUtils.isNotEmpty(activity.loginAccount)) {
      activity.user = JSONObject.parseObject(activity.loginAccount, User.class);
    }
  }
}
