package com.mirilin.chu.order.fragment;

import android.view.View;

import com.mirilin.chu.order.model.Order;

/**
 * Passes the order of the row this listener was bound with to the fragment's openOrderDetail.
 */
class HistoryOrderActionListener implements View.OnClickListener {
    final HistoryOrderListFragment.MyAdapter adapter;
    final Order order;

    HistoryOrderActionListener(HistoryOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.fragment.openOrderDetail(order);
    }
}
