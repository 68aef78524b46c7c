/*
 * Second button of the payment-success dialog, which shows a waiting dialog, closes the prompt and
 * switches to BuyRecordActivity.
 */
package com.mirilin.chu.marker.activity;

import android.content.Intent;

import com.mirilin.chu.common.base.CJDApplication;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class PaySuccessBuyRecordListener implements OnBtnClickL {
    final PayResultHandler handler;
    final NormalDialog dialog;

    PaySuccessBuyRecordListener(PayResultHandler handler, NormalDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        handler.activity.showWaitingDialog();
        dialog.dismiss();
        final Intent intent = new Intent(handler.activity,
                BuyRecordActivity.class);
        // BuyRecordActivity starts before this activity finishes, and then the application helper
        // also closes any GoodPayAffirmActivity by class name.
        handler.activity.startActivity(intent);

        handler.activity.finish();

        CJDApplication.finishTargetActivity(GoodPayAffirmActivity.class.getName());
    }
}
