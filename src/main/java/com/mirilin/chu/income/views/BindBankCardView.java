/*
 * Screen contract for binding a bank card: it supplies request data and receives a success signal
 * or a message.
 */
package com.mirilin.chu.income.views;

import com.mirilin.chu.common.base.BaseView;

import java.util.Map;

public interface BindBankCardView extends BaseView{
    void showMessage(String message);
    void onBindSuccess();
    Map<String,String> getRequestParams();
    Map<String,String> getHeaders();

}
