/*
 * Sends add and update requests for one food item to the server. Each method pulls the form fields
 * and extra values from the EditFoodView, posts them to its endpoint, and passes a callback that
 * holds this presenter so the reply reaches the same view.
 */
package com.mirilin.chu.greens.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.greens.views.EditFoodView;

import java.util.Map;

public class EditFoodPresenter extends BasePresenter {

    /**
     * Package-private so the callbacks in this package can report back through it.
     */
    EditFoodView view;

    public EditFoodPresenter(EditFoodView view, VolleyUtils mVolleyUtils) {
        this.view = view;
        this.mVolleyUtils = mVolleyUtils;
    }

    /**
     * Posts to item/update; the result arrives later through EditFoodUpdateCallback, not as a
     * return value.
     */
    public void updateFood() {
        Map<String, String> params = view.getUpdateParams();
        Map<String, String> extras = view.getUpdateExtras();
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("item/update"), params, extras, new EditFoodUpdateCallback(this));
    }


    public void addFood() {
        Map<String, String> params = view.getAddParams();
        Map<String, String> extras = view.getAddExtras();
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("item/add"), params, extras, new EditFoodAddCallback(this));
    }
}
