/*
 * Runs an Alipay payment for one order string off the main thread and hands the SDK's result
 * string to the activity's handler as a message with what 1.
 */
package com.mirilin.chu.marker.activity;

import android.os.Message;

import com.alipay.sdk.app.PayTask;

class AlipayPayRunnable implements Runnable {
    final SelectPayActivity activity;
    final String orderString;

    AlipayPayRunnable(SelectPayActivity activity, String orderString) {
        this.activity = activity;
        this.orderString = orderString;
    }

    @Override
    public void run() {
        // 构造PayTask 对象
        PayTask alipay = new PayTask(activity);
        // 调用支付接口，获取支付结果
        String result = alipay.pay(orderString, true);

        Message msg = Message.obtain();
        // 1: Alipay result
        msg.what = 1;
        msg.obj = result;
        activity.handler.sendMessage(msg);
    }
}
