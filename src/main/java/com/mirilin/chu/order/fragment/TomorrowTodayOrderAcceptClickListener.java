package com.mirilin.chu.order.fragment;

import android.view.View;

import com.mirilin.chu.order.model.Order;

/**
 * Accepts one tomorrow order through the detail presenter.
 */
class TomorrowTodayOrderAcceptClickListener implements View.OnClickListener {
    final TomorrowTodayOrderListFragment.MyAdapter adapter;
    final Order order;

    TomorrowTodayOrderAcceptClickListener(TomorrowTodayOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // acceptOrder takes no arguments and reads the orderId assigned here.
        adapter.fragment.orderId = order.id;
        adapter.fragment.orderDetailPresenter.acceptOrder();
    }
}
