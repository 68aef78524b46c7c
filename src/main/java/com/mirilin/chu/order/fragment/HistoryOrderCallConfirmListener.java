/*
 * Handles the confirm button of a call dialog: passes the fragment's activity and the order's
 * addr_tele, both read through the parent listener, to PhoneUtils.call, then dismisses the dialog.
 */
package com.mirilin.chu.order.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.PhoneUtils;

class HistoryOrderCallConfirmListener implements OnBtnClickL {
    final CallPhoneConfirmListener parentListener;

    final NormalDialog dialog;

    HistoryOrderCallConfirmListener(CallPhoneConfirmListener parentListener, NormalDialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        PhoneUtils.call(parentListener.adapter.fragment.getActivity(), parentListener.order.addr_tele);
        dialog.dismiss();
    }
}
