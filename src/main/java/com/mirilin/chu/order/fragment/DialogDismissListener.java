/*
 * Button callback for a NormalDialog: a click only dismisses the dialog it was built with.
 * CallPhoneConfirmListener registers it as the dialog's left button handler.
 */
package com.mirilin.chu.order.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class DialogDismissListener implements OnBtnClickL {
    final CallPhoneConfirmListener parentListener;
    final NormalDialog dialog;

    DialogDismissListener(CallPhoneConfirmListener callPhoneConfirmListener, NormalDialog normalDialog) {
        parentListener = callPhoneConfirmListener;
        dialog = normalDialog;
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
    }
}
