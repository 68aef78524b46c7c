/*
 * Row button handler for TomorrowTodayOrderListFragment's adapter that sends its bound order for
 * self delivery through the fragment's orderDetailPresenter.
 */
package com.mirilin.chu.order.fragment;

import android.view.View;

import com.mirilin.chu.order.model.Order;

/**
 * Self delivery for a tomorrow order. It stores the id and expressType "1" for the presenter.
 */
class TomorrowTodayOrderSelfDeliveryClickListener implements View.OnClickListener {
    final TomorrowTodayOrderListFragment.MyAdapter adapter;
    final Order order;

    TomorrowTodayOrderSelfDeliveryClickListener(TomorrowTodayOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // sendOrder takes no arguments, so both fields must be assigned first.
        adapter.fragment.orderId = order.id;
        // The fragment keeps only the last value written, so a later click on another row replaces
        // both fields.
        adapter.fragment.expressType = "1";
        adapter.fragment.orderDetailPresenter.sendOrder();
    }
}
