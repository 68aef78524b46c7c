/*
 * First button of the payment-success dialog, which closes the dialog, finishes SelectPayActivity
 * and, through the application helper, GoodPayAffirmActivity.
 */
package com.mirilin.chu.marker.activity;

import com.mirilin.chu.common.base.CJDApplication;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class PaySuccessFinishListener implements OnBtnClickL {
    final PayResultHandler handler;
    final NormalDialog dialog;

    PaySuccessFinishListener(PayResultHandler handler, NormalDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();

        handler.activity.finish();
        CJDApplication.finishTargetActivity(GoodPayAffirmActivity.class.getName());
    }
}
