/*
 * Click handler for the detail button of a status "1" row. It starts OrderDetailActivity from the
 * list fragment's activity and passes the row's Order under EXTRA_ORDER; getView binds a new one
 * on each bind.
 */
package com.mirilin.chu.order.fragment;

import android.content.Intent;
import android.view.View;

import com.mirilin.chu.order.activity.OrderDetailActivity;
import com.mirilin.chu.order.model.Order;

class ViewDetailFromPendingListener implements View.OnClickListener {
    final TomorrowTodayOrderListFragment.MyAdapter adapter;
    final Order order;

    ViewDetailFromPendingListener(TomorrowTodayOrderListFragment.MyAdapter adapter, Order order) {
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
