/*
 * Loads an order's basic info by POST, using parameters and headers its view supplies. The view
 * receives the result through a GoodPayAffirmCallback bound to this presenter.
 */
package com.mirilin.chu.marker.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.marker.views.GoodPayAffirmView;

public class GoodPayAffirmPresenter extends BasePresenter {

    GoodPayAffirmView view;

    public GoodPayAffirmPresenter(GoodPayAffirmView view, VolleyUtils mVolleyUtils) {
        this.view = view;
        // Stores the passed request helper in the inherited field that loadBasicInfo sends
        // through.
        this.mVolleyUtils = mVolleyUtils;
    }

    public void loadBasicInfo() {
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("materialOrder/getBasicInfo"), view.getRequestParams(), view.getRequestHeaders(), new GoodPayAffirmCallback(this));
    }
}
