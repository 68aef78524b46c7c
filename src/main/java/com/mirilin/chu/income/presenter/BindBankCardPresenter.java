/*
 * Sends the bank-card binding request and passes the reply to BindBankCardCallback, which reports
 * back through the view field.
 */
package com.mirilin.chu.income.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.income.views.BindBankCardView;

public class BindBankCardPresenter extends BasePresenter {

    BindBankCardView view;

    public BindBankCardPresenter(BindBankCardView view) {
        this.view = view;
    }

    /**
     * 绑定银行卡
     */
    public void addBankCard(){
        // Params and headers are read from the view when this runs, so the view's form must be
        // ready before addBankCard is called.
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member_card/add"),view.getRequestParams(),view.getHeaders(),new BindBankCardCallback(this));
    }

}
