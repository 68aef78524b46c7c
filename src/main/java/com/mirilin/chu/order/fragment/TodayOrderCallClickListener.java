/*
 * Shows a confirmation dialog with the order's addr_tele as its content before any call is placed;
 * the cancel and confirm handlers share this listener and the dialog, and only confirm reaches
 * PhoneUtils.call.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;

import com.mirilin.chu.R;
import com.mirilin.chu.order.model.Order;
import com.flyco.dialog.widget.NormalDialog;

class TodayOrderCallClickListener implements View.OnClickListener {
    final TodayOrderListFragment.MyAdapter adapter;
    final Order order;

    TodayOrderCallClickListener(TodayOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        final NormalDialog dialog = new NormalDialog(adapter.fragment.getActivity());
        dialog.title("\u786e\u8ba4\u62d4\u6253?").content(order.addr_tele).btnText(new String[]{"\u53d6\u6d88", "\u62d4\u53f7"}).show(R.style.myDialogAnim);
        // Handlers are passed in the same order as the two button labels above, cancel first and
        // confirm second.
        dialog.setOnBtnClickL(new TodayOrderCallCancelListener(this, dialog), new TodayOrderCallConfirmListener(this, dialog));
    }
}
