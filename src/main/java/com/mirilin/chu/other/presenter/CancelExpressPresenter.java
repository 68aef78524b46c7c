/*
 * Each cancelExpress call sends one cancel request, posting the view's cancel parameters and
 * headers to order/cancelExpress; CancelExpressCallback then reports the outcome to the same view.
 */
package com.mirilin.chu.other.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.other.views.CancelExpressView;

public class CancelExpressPresenter extends BasePresenter {

    CancelExpressView view;

    public CancelExpressPresenter(CancelExpressView view){
        this.view = view;
    }

    public void cancelExpress(){
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("order/cancelExpress"),
                view.getCancelParams(), view.getCancelHeaders(), new CancelExpressCallback(this));
    }
}
