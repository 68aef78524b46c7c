package com.mirilin.chu.order.fragment;

import android.view.View;

import com.mirilin.chu.order.model.Order;

/**
 * Accepts a single order through the detail presenter.
 */
class TodayOrderAcceptClickListener implements View.OnClickListener {
    final TodayOrderListFragment.MyAdapter adapter;

    final Order order;

    TodayOrderAcceptClickListener(TodayOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        // acceptOrder takes no arguments and relies on orderId being set first.
        adapter.fragment.orderId = order.id;
        adapter.fragment.orderDetailPresenter.acceptOrder();
    }
}
