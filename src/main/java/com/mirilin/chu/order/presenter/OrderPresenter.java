/*
 * Fetches the order list by POSTing the view's parameters and headers to order/lists;
 * OrderListCallback later passes the parsed orders or an error message back to the same view.
 */
package com.mirilin.chu.order.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.order.views.OrderListView;

public class OrderPresenter extends BasePresenter {

    OrderListView view;

    public OrderPresenter(OrderListView view, VolleyUtils mVolleyUtils) {
        this.view = view;
        this.mVolleyUtils = mVolleyUtils;
    }


    public void loadOrders() {

        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("order/lists"),
                view.getParams(),view.getHeaders(),new OrderListCallback(this));

    }

}
