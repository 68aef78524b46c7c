/*
 * Loads the income-detail order list by POSTing the view's params and headers, then lets
 * IncomeDetailCallback deliver the parsed OrderBrief list back to the view.
 */
package com.mirilin.chu.income.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.income.views.IncomeDetailListView;

/**
 *@use 描述:收入明细列表
 */

public class IncomeDetailListPresenter extends BasePresenter {

    IncomeDetailListView view;

    public IncomeDetailListPresenter(IncomeDetailListView view) {
        this.view = view;
    }

    public void loadOrderBriefs(){
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("order/briefLists"),view.getParams(),view.getHeaders(),new IncomeDetailCallback(this));
    }
}
