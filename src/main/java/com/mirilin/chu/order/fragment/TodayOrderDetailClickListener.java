/*
 * Starts OrderDetailActivity for the order bound to this listener, reaching the fragment through
 * the adapter for both the Intent context and startActivity, with the Order passed as EXTRA_ORDER.
 */
package com.mirilin.chu.order.fragment;

import android.content.Intent;
import android.view.View;

import com.mirilin.chu.order.activity.OrderDetailActivity;
import com.mirilin.chu.order.model.Order;

class TodayOrderDetailClickListener implements View.OnClickListener {
    final TodayOrderListFragment.MyAdapter adapter;
    final Order order;

    TodayOrderDetailClickListener(TodayOrderListFragment.MyAdapter adapter, Order order) {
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
