/*
 * Requests the member's income and routes the reply through IncomeCallback to the view.
 */
package com.mirilin.chu.income.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.income.views.IncomeView;

/**
 *@use 描述:我的收入
 */

public class IncomePresenter extends BasePresenter {

    IncomeView view;

    public IncomePresenter(IncomeView view) {
        this.view = view;
    }

    /**
     * Lets the caller supply the VolleyUtils instance. The one-argument constructor keeps whatever
     * mVolleyUtils BasePresenter sets, and loadIncome uses that field in both cases.
     */
    public IncomePresenter(IncomeView view, VolleyUtils mVolleyUtils) {
        this.view = view;
        this.mVolleyUtils = mVolleyUtils;
    }

    /**
     * 加载收入数据
     */
    public void loadIncome() {
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member/income"),view.getRequestParams(),view.getHeaders(),new IncomeCallback(this));
    }
}
