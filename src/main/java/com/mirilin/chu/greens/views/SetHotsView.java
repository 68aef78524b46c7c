/*
 * Contract for SetHotSPresenter: the screen supplies the setHots request maps and receives either
 * onSetHotsSuccess, with a null food, or toast text.
 */
package com.mirilin.chu.greens.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.greens.model.Food;

import java.util.Map;

public interface SetHotsView extends BaseView {
    void showToast(String s);
    void onSetHotsSuccess(Food food);
    Map<String,String> getHotParams();
    Map<String,String> getHotExtras();
}
