/*
 * Opens OrderDetailActivity for one card's order: the adapter gives access to the fragment, whose
 * activity serves as the Intent's context, and the Order travels under the EXTRA_ORDER key.
 */
package com.mirilin.chu.order.fragment;

import android.content.Intent;
import android.view.View;

import com.mirilin.chu.order.activity.OrderDetailActivity;
import com.mirilin.chu.order.model.Order;

class TodayOrderCardDetailClickListener implements View.OnClickListener {
    final TodayOrderListFragment.MyAdapter adapter;
    final Order order;

    TodayOrderCardDetailClickListener(TodayOrderListFragment.MyAdapter adapter, Order order) {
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
