package com.mirilin.chu.other.activity;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final ExpressInfoActivity.MyAdapter adapter;
    final int position;

    CancelClickListener(ExpressInfoActivity.MyAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Position is stored before the request so getCancelParams reads this row's order id.
        adapter.activity.cancelPosition = position;
        adapter.activity.cancelPresenter.cancelExpress();
    }
}
