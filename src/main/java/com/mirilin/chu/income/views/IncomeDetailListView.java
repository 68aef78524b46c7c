/*
 * Screen contract for the income-detail list: it supplies params and headers and receives
 * OrderBrief items or a message.
 */
package com.mirilin.chu.income.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.income.model.OrderBrief;

import java.util.List;
import java.util.Map;

public interface IncomeDetailListView extends BaseView{
    void showOrderBriefs(List<OrderBrief> orderBriefs);
    void showMessage(String message);
    Map<String,String> getParams();
    Map<String,String> getHeaders();

}
