/*
 * Cancel-button handler for the call dialog built by TomorrowTodayOrderCallClickListener;
 * onBtnClick only dismisses that dialog, so no call is placed for the tomorrow-list order.
 */
package com.mirilin.chu.order.fragment;

import com.flyco.dialog.listener.OnBtnClickL;
import com.flyco.dialog.widget.NormalDialog;

class TomorrowTodayOrderCallCancelListener implements OnBtnClickL {


    final TomorrowTodayOrderCallClickListener parentListener;
    final NormalDialog dialog;

    TomorrowTodayOrderCallCancelListener(TomorrowTodayOrderCallClickListener parentListener, NormalDialog dialog) {
        this.parentListener = parentListener;
        this.dialog = dialog;
    }

    @Override
    public void onBtnClick() {
        dialog.dismiss();
    }
}
