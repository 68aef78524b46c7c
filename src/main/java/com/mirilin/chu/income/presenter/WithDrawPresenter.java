/*
 * Submits a withdrawal application built from the view's params and headers and reports the
 * outcome through WithDrawCallback.
 */
package com.mirilin.chu.income.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.income.views.WithDrawView;

public class WithDrawPresenter extends BasePresenter{

    WithDrawView view;

    public WithDrawPresenter(WithDrawView view) {
        this.view = view;
    }

    public void applyWithDraw() {
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("member/applyGive"), view.getRequestParams(), view.getHeaders(), new WithDrawCallback(this));
    }
}
