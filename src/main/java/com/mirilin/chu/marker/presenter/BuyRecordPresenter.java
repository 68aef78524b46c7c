/*
 * Posts a request for the purchase-record list, with parameters and headers taken from its view,
 * and lets a new BuyRecordCallback report the reply back to that view.
 */
package com.mirilin.chu.marker.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.marker.views.BuyRecordView;

/**
 * 采购记录Presenter
 */
public class BuyRecordPresenter extends BasePresenter {

    BuyRecordView view;

    public BuyRecordPresenter(BuyRecordView view) {
        this.view = view;
    }

    public void loadRecords() {
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("materialOrder/lists"), view.getRequestParams(), view.getRequestHeaders(), new BuyRecordCallback(this));
    }
}
