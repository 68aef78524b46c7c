/*
 * One instance per row of TodayOrderListFragment's adapter, holding that row's order; a click
 * sends that order through the fragment's orderDetailPresenter as self delivery.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;

import com.mirilin.chu.order.model.Order;

/**
 * Self delivery for a today order. It stores the row's id and expressType "1" on the fragment for
 * the presenter.
 */
class TodayOrderSelfDeliveryClickListener implements View.OnClickListener {
    final TodayOrderListFragment.MyAdapter adapter;
    /**
     * Fixed at construction, so the row's button refers to the order it was bound with.
     */
    final Order order;

    TodayOrderSelfDeliveryClickListener(TodayOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // sendOrder takes no arguments, so orderId and expressType must be assigned before
        // it is called.
        adapter.fragment.orderId = order.id;

        // "1" marks self delivery; the platform handler sends the same request with "2".
        adapter.fragment.expressType = "1";
        adapter.fragment.orderDetailPresenter.sendOrder();
    }
}
