/*
 * Contract between EditFoodPresenter and the edit screen: the screen supplies the request maps for
 * add and update, and it receives each outcome through onAddSuccess, onUpdateSuccess, showToast or
 * showMessage.
 */
package com.mirilin.chu.greens.views;

import com.mirilin.chu.common.base.BaseView;

import java.util.Map;

public interface EditFoodView extends BaseView {
    void submitUpdate();

    void showToast(String msg);

    void onUpdateSuccess();

    void showMessage(String msg);

    Map<String,String> getUpdateParams();
    Map<String,String> getUpdateExtras();
    void showSaveDialog();

    void onAddSuccess();

    Map<String, String> getAddParams();

    Map<String, String> getAddExtras();
}
