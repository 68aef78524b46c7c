/*
 * Confirm-button handler of the dial dialog built by PhoneCallClickListener. It dials the courier
 * number of the row the dialog was opened for, then closes the dialog.
 */
package com.mirilin.chu.other.activity;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.PhoneUtils;

class CallPhoneListener implements OnBtnClickL {
    final PhoneCallClickListener listener;
    final NormalDialog dia;

    CallPhoneListener(PhoneCallClickListener listener, NormalDialog dia) {
        this.listener = listener;
        this.dia = dia;
    }

    @Override
    public void onBtnClick() {
        // The activity, reached through the adapter, is the context for the call.
        PhoneUtils.call(listener.adapter.activity, listener.info.kuaidi_tele);
        dia.dismiss();
    }
}
