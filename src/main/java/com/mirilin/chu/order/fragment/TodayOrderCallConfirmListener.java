/*
 * Confirm-button handler for the dialog from TodayOrderCallClickListener: it reads the activity
 * and the order's addr_tele through that parent listener, passes both to PhoneUtils.call, then
 * dismisses the dialog.
 */
package com.mirilin.chu.order.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

import zyc.com.comodule.utils.PhoneUtils;

class TodayOrderCallConfirmListener implements OnBtnClickL {
    final TodayOrderCallClickListener parentListener;

    final NormalDialog dialog;

    TodayOrderCallConfirmListener(TodayOrderCallClickListener parentListener, NormalDialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        PhoneUtils.call(parentListener.adapter.fragment.getActivity(), parentListener.order.addr_tele);
        dialog.dismiss();
    }
}
