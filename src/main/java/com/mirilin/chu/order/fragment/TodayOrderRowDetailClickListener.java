/*
 * Opens the order detail screen from a list row: the fragment reached through the adapter supplies
 * the Intent context and starts OrderDetailActivity, with this row's Order attached as
 * EXTRA_ORDER.
 */
package com.mirilin.chu.order.fragment;

import android.content.Intent;
import android.view.View;

import com.mirilin.chu.order.activity.OrderDetailActivity;
import com.mirilin.chu.order.model.Order;

class TodayOrderRowDetailClickListener implements View.OnClickListener {
    final TodayOrderListFragment.MyAdapter adapter;
    final Order order;

    TodayOrderRowDetailClickListener(TodayOrderListFragment.MyAdapter adapter, Order order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(adapter.fragment.getActivity(), OrderDetailActivity.class);
        // Compiles only because Order is Parcelable or Serializable.
        intent.putExtra(OrderDetailActivity.EXTRA_ORDER, order);
        adapter.fragment.startActivity(intent);
    }
}
