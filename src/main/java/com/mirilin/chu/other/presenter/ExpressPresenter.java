/*
 * Loads the express list: each loadExpressList call posts the view's parameters and headers to
 * order_kuaidi/lists, and ExpressListCallback delivers the result to that view.
 */
package com.mirilin.chu.other.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.other.views.ExpressView;

public class ExpressPresenter extends BasePresenter {

    ExpressView view;

    public ExpressPresenter(ExpressView view) {
        this.view = view;
    }

    public void loadExpressList(){
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("order_kuaidi/lists"),
                view.getRequestParams(),view.getHeaders(),new ExpressListCallback(this));
    }

}
