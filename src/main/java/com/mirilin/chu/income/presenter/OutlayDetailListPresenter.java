/*
 * Loads the outlay-detail list by POSTing the view's params and headers, then lets
 * OutlayDetailCallback deliver the MaterialOrderBrief list or an error message back to the view.
 */
package com.mirilin.chu.income.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.income.views.OutlayDetailListView;

public class OutlayDetailListPresenter extends BasePresenter {

    OutlayDetailListView view;

    public OutlayDetailListPresenter(OutlayDetailListView view) {
        this.view = view;
    }

    /**
     * 加载支出明细
     */
    public void loadMaterialOrderBriefs() {
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("materialOrder/briefLists"), view.getParams(), view.getHeaders(), new OutlayDetailCallback(this));
    }
}
