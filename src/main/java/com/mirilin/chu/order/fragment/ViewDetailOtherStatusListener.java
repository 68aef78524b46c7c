/*
 * Click handler for the detail button of rows whose status is neither "1" nor "2". It starts
 * OrderDetailActivity from the list fragment's activity with the row's Order under EXTRA_ORDER.
 */
package com.mirilin.chu.order.fragment;

import android.content.Intent;
import android.view.View;

import com.mirilin.chu.order.activity.OrderDetailActivity;
import com.mirilin.chu.order.model.Order;

class ViewDetailOtherStatusListener implements View.OnClickListener {
    final TomorrowTodayOrderListFragment.MyAdapter adapter;
    final Order order;

    ViewDetailOtherStatusListener(TomorrowTodayOrderListFragment.MyAdapter adapter, Order order) {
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
