/*
 * Opens a confirmation dialog when clicked. The dialog shows the order's addr_tele as its content
 * and has two buttons. The left button is wired to DialogDismissListener and the right one to
 * HistoryOrderCallConfirmListener; both receive this listener and the dialog.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;

import com.mirilin.chu.R;
import com.mirilin.chu.order.model.Order;
import com.flyco.dialog.widget.NormalDialog;

class CallPhoneConfirmListener implements View.OnClickListener {
    final HistoryOrderListFragment.MyAdapter adapter;
    final Order order;

    CallPhoneConfirmListener(HistoryOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is built on every click, on the activity of the fragment that owns the
        // adapter.
        final NormalDialog dialog = new NormalDialog(adapter.fragment.getActivity());
        dialog.title("确认拔打?")
                .content(order.addr_tele)
                .btnText("取消", "拔号")
                .show(R.style.myDialogAnim);
        // The first listener handles the left button ("取消") and the second handles the right one.
        dialog.setOnBtnClickL(
                new DialogDismissListener(CallPhoneConfirmListener.this, dialog),
                new HistoryOrderCallConfirmListener(CallPhoneConfirmListener.this, dialog));
    }
}
