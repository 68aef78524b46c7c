/*
 * Drives the resend countdown of RegisterActivity: each MSG_COUNTDOWN message lowers
 * countdownSeconds by one, updates the send label, and posts the next message one second later.
 */
package com.mirilin.chu.loginReg.activity;

import android.os.Handler;
import android.os.Message;

class CountdownHandler extends Handler {
  final RegisterActivity activity;

  CountdownHandler(RegisterActivity activity) {
    this.activity = activity;
  }

  @Override
  public void handleMessage(Message msg) {

    switch (msg.what) {
      case RegisterActivity.MSG_COUNTDOWN:
        activity.countdownSeconds--;
        // At zero the flag is cleared so the send label works again, and the counter returns to 60
        // for the next round; starting from 60 the label first reads 59.
        if (activity.countdownSeconds <= 0) {
          activity.smsCodeSent = false;
          activity.mTxtSendSms.setText("重发");
          activity.countdownSeconds = 60;
        } else {
          activity.mTxtSendSms.setText(activity.countdownSeconds + "秒后重发");
          Message msgCountdown = Message.obtain();
          msgCountdown.what = RegisterActivity.MSG_COUNTDOWN;
          activity.countdownHandler.sendMessageDelayed(msgCountdown, 1000);
        }

        break;
    }

  }
}
