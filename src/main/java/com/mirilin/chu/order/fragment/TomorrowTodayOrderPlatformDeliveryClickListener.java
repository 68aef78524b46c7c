/*
 * Row button handler for TomorrowTodayOrderListFragment's adapter; its order is fixed at
 * construction and a click sends it through orderDetailPresenter with platform delivery.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;

import com.mirilin.chu.order.model.Order;

/**
 * Platform delivery for a tomorrow order. It is like self delivery but uses expressType "2".
 */
class TomorrowTodayOrderPlatformDeliveryClickListener implements View.OnClickListener {
    final TomorrowTodayOrderListFragment.MyAdapter adapter;
    final Order order;

    TomorrowTodayOrderPlatformDeliveryClickListener(TomorrowTodayOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // Set both shared fields before calling sendOrder, which takes no arguments.
        adapter.fragment.orderId = order.id;
        // Only this value differs from TomorrowTodayOrderSelfDeliveryClickListener, which writes
        // "1".
        adapter.fragment.expressType = "2";
        adapter.fragment.orderDetailPresenter.sendOrder();
    }
}
