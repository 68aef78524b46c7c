/*
 * Sends the hot-items setting to item/setHots, taking its parameters and extras from the
 * SetHotsView and answering through SetHotsCallback.
 */
package com.mirilin.chu.greens.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.greens.views.SetHotsView;

import java.util.Map;

public class SetHotSPresenter extends BasePresenter {

    SetHotsView view;

    public SetHotSPresenter(SetHotsView view) {
        this.view = view;
    }

    public void setHots() {
        Map<String, String> params = view.getHotParams();
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("item/setHots"), params, view.getHotExtras(), new SetHotsCallback(this));
    }
}
