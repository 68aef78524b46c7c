/*
 * Cancel-button handler of the dial dialog built by PhoneCallClickListener. It only closes the
 * dialog and never dials.
 */
package com.mirilin.chu.other.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class DismissDialogListener implements OnBtnClickL {
    final PhoneCallClickListener listener;
    final NormalDialog dia;

    DismissDialogListener(PhoneCallClickListener listener, NormalDialog dia) {
        this.listener = listener;
        this.dia = dia;
    }

    @Override
    public void onBtnClick() {
        dia.dismiss();
    }
}
