/*
 * Row click handler for TomorrowTodayOrderListFragment. It starts OrderDetailActivity from the
 * fragment's activity and puts the row's Order in the intent under EXTRA_ORDER. MyAdapter.getView
 * binds a new one to each row's mLnOnclick.
 */
package com.mirilin.chu.order.fragment;

import android.content.Intent;
import android.view.View;

import com.mirilin.chu.order.activity.OrderDetailActivity;
import com.mirilin.chu.order.model.Order;

class OrderItemClickListener implements View.OnClickListener {
    final TomorrowTodayOrderListFragment.MyAdapter adapter;
    final Order order;

    OrderItemClickListener(TomorrowTodayOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.fragment.getActivity(), OrderDetailActivity.class);
        intent.putExtra(OrderDetailActivity.EXTRA_ORDER, order);
        adapter.fragment.startActivity(intent);
    }
}
