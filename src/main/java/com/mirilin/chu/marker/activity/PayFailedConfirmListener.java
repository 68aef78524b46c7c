/*
 * Single-button handler for the payment-failed dialog shown by PayResultHandler; it only dismisses
 * that dialog.
 */
package com.mirilin.chu.marker.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class PayFailedConfirmListener implements OnBtnClickL {
    final PayResultHandler handler;
    final NormalDialog dialog;

    PayFailedConfirmListener(PayResultHandler handler, NormalDialog dialog) {
        this.handler = handler;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
    }
}
