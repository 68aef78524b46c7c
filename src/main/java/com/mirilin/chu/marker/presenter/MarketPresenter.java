/*
 * Fetches the goods list by POST with the view's parameters and headers. The reply returns to that
 * view through a MarketCallback.
 */
package com.mirilin.chu.marker.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.marker.views.MarketView;

public class MarketPresenter extends BasePresenter {

    MarketView view;

    public MarketPresenter(MarketView view, VolleyUtils mVolleyUtils) {
        this.view = view;
        // loadGoods sends through this inherited field, so the helper given here carries every
        // request.
        this.mVolleyUtils = mVolleyUtils;
    }

    public void loadGoods() {
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("material/lists"), view.getRequestParams(), view.getRequestHeaders(), new MarketCallback(this));
    }
}
