/*
 * Loads the order dashboard counts by POSTing the view's parameters and headers to order/index;
 * OrderHeaderCallback later delivers the OrderHeader or a message to the same view.
 */
package com.mirilin.chu.order.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.order.views.OrderHeaderView;

public class OrderHeaderPresenter extends BasePresenter {

    OrderHeaderView view;

    public OrderHeaderPresenter(OrderHeaderView view, VolleyUtils mVolleyUtils) {
        this.view = view;
        this.mVolleyUtils = mVolleyUtils;
    }

    public void loadHeader(){
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("order/index"),
                view.getParams(),view.getHeaders(),new OrderHeaderCallback(this));
    }

}
