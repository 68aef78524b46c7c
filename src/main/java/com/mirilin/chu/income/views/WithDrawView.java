/*
 * Screen contract for withdrawal: it supplies request data and receives a success signal or a
 * message.
 */
package com.mirilin.chu.income.views;

import com.mirilin.chu.common.base.BaseView;

import java.util.Map;

public interface WithDrawView extends BaseView {
    void onApplySuccess();
    void showMessage(String message);
    Map<String,String> getRequestParams();
    Map<String,String> getHeaders();
}
