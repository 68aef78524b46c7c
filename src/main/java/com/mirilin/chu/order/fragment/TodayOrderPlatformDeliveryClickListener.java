/*
 * Each row of TodayOrderListFragment's adapter gets its own instance holding that row's order; a
 * click points the fragment at it and asks orderDetailPresenter to send it.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;

import com.mirilin.chu.order.model.Order;

/**
 * Platform delivery for a today order. It works like self delivery but uses expressType "2".
 */
class TodayOrderPlatformDeliveryClickListener implements View.OnClickListener {
    final TodayOrderListFragment.MyAdapter adapter;
    final Order order;

    TodayOrderPlatformDeliveryClickListener(TodayOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // Both fields are shared by every row, so they must be set right before sendOrder.
        adapter.fragment.orderId = order.id;

        // "2" is what sets this handler apart from the self-delivery one, which writes "1".
        adapter.fragment.expressType = "2";
        adapter.fragment.orderDetailPresenter.sendOrder();
    }
}
