/*
 * Sends two POST requests for one SelectOrderView, pay and add-order. Each takes its own parameter
 * and header maps from the view and its own callback, which reports to the public orderView field.
 */
package com.mirilin.chu.marker.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.marker.views.SelectOrderView;

public class SelectPresenter extends BasePresenter {

    /**
     * Public because both callbacks read it to report results.
     */
    public SelectOrderView orderView;

    public SelectPresenter(SelectOrderView orderView, VolleyUtils mVolleyUtils) {
        this.orderView = orderView;
        this.mVolleyUtils = mVolleyUtils;
    }

    public void pay() {
        // Each call makes a new PayCallback, so overlapping requests each report on their own.
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("materialOrder/pay"), orderView.getPayParams(), orderView.getPayHeaders(), new PayCallback(this));
    }


    public void addOrder() {

        // Uses the add-specific parameter and header maps.
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("materialOrder/add"), orderView.getAddParams(), orderView.getAddHeaders(), new OrderAddCallback(this));
    }
}
