/*
 * Turns payment outcomes posted as messages into UI on SelectPayActivity. Message 1 carries an
 * Alipay result string, 2 reports success, 3 reports success with a toast. Success dialogs get two
 * button listeners that close the pay screens or open purchase records. Other what values are
 * ignored.
 */
package com.mirilin.chu.marker.activity;

import android.os.Handler;
import android.os.Message;

import com.mirilin.chu.R;
import com.mirilin.chu.common.utils.CommonUtils;
import com.mirilin.chu.common.utils.LogUtils;
import com.flyco.dialog.widget.NormalDialog;

class PayResultHandler extends Handler {

    final SelectPayActivity activity;

    PayResultHandler(SelectPayActivity activity) {
        this.activity = activity;
    }


    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1: {
                // Alipay result
                LogUtils.e("SelectPayActivity","alipay "+msg.obj);
                // Only a result string containing this status text counts as success; any other
                // result opens the one-button failure dialog.
                if (msg.obj.toString().contains("resultStatus={9000}")) {
                    final NormalDialog dialog4 = new NormalDialog(activity.mContext);
                    dialog4.content("支付成功,祝你购物愉快")
                            .btnText("取消", "购买记录")
                            .show(R.style.myDialogAnim);
                    dialog4.setOnBtnClickL(
                            new PaySuccessFinishListener(this, dialog4),
                            new PaySuccessBuyRecordListener(this, dialog4));


                } else {
                    final NormalDialog dialog = new NormalDialog(activity.mContext);
                    dialog.btnNum(1).content("支付失败")
                            .btnText("确认")
                            .show(R.style.myDialogAnim);
                    dialog.setOnBtnClickL(
                            new PayFailedConfirmListener(this, dialog));
                }
                break;
            }
            // Shows the same success dialog, but wires FinishOrderDialogListener and
            // ViewRecordsDialogListener to its buttons instead.
            case 2: {
                final NormalDialog dialog4 = new NormalDialog(activity.mContext);
                dialog4.content("支付成功,祝你购物愉快")
                        .btnText("取消", "购买记录")
                        .show(R.style.myDialogAnim);
                dialog4.setOnBtnClickL(
                        new FinishOrderDialogListener(this, dialog4),
                        new ViewRecordsDialogListener(this, dialog4));
                break;
            }
            case 3:
                CommonUtils.showLongToast(activity.mContext, "支付成功");
                // The records screen opens through the activity's own handler after a 100 ms
                // delay, so the toast shows first.
                activity.handler.postDelayed(new OpenRecordsRunnable(this), 
                        100);
                break;
        }
    }
}
