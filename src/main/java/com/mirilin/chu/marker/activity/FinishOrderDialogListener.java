/*
 * Dialog button action that closes the dialog, finishes the activity held by the pay-result
 * handler, and asks CJDApplication to finish the activity registered under GoodPayAffirmActivity's
 * class name.
 */
package com.mirilin.chu.marker.activity;

import com.mirilin.chu.common.base.CJDApplication;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class FinishOrderDialogListener implements OnBtnClickL {
    final PayResultHandler host;
    final NormalDialog dialog;

    FinishOrderDialogListener(PayResultHandler host, NormalDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
        host.activity.finish();
        CJDApplication.finishTargetActivity(GoodPayAffirmActivity.class.getName());
    }
}
