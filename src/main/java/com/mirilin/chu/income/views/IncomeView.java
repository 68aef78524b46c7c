/*
 * Screen contract for the income summary: it supplies the request data and shows a UserIncome or a
 * message.
 */
package com.mirilin.chu.income.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.income.model.UserIncome;

import java.util.Map;

public interface IncomeView extends BaseView {

    void showIncome(UserIncome income);

    void showMessage(String message);

    Map<String, String> getRequestParams();

    Map<String,String> getHeaders();

}
