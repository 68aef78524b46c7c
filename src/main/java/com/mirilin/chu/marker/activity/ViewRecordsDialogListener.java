/*
 * Dialog button action that shows a waiting dialog, dismisses this dialog and opens the buy-record
 * screen, then finishes the handler's activity and the one registered under
 * GoodPayAffirmActivity's class name.
 */
package com.mirilin.chu.marker.activity;

import android.content.Intent;

import com.mirilin.chu.common.base.CJDApplication;
import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class ViewRecordsDialogListener implements OnBtnClickL {
    final PayResultHandler host;
    final NormalDialog dialog;

    ViewRecordsDialogListener(PayResultHandler host, NormalDialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        host.activity.showWaitingDialog();
        dialog.dismiss();
        Intent intent = new Intent(host.activity, BuyRecordActivity.class);
        host.activity.startActivity(intent);
        // Finishing after startActivity leaves the record screen in place of the payment screen.
        host.activity.finish();
        CJDApplication.finishTargetActivity(GoodPayAffirmActivity.class.getName());
    }
}
