/*
 * Row click handler for the history order list: each instance holds one order and, on any click,
 * hands it to the owning fragment's openOrderDetail through the adapter.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;

import com.mirilin.chu.order.model.Order;

class HistoryOrderItemClickListener implements View.OnClickListener {
    final HistoryOrderListFragment.MyAdapter adapter;
    final Order order;

    HistoryOrderItemClickListener(HistoryOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.openOrderDetail(order);
    }
}
