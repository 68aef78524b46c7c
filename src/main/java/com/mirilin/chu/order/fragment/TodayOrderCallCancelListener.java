/*
 * Cancel-button handler for the call dialog built by TodayOrderCallClickListener; onBtnClick only
 * dismisses that dialog, so no call is placed and the order is left as it was.
 */
package com.mirilin.chu.order.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class TodayOrderCallCancelListener implements OnBtnClickL {
    final TodayOrderCallClickListener parentListener;
    final NormalDialog dialog;

    TodayOrderCallCancelListener(TodayOrderCallClickListener parentListener, NormalDialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
    }
}
