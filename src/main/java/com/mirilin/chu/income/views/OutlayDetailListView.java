/*
 * Screen contract for the outlay-detail list: it provides request params and headers and shows
 * MaterialOrderBrief items or a message.
 */
package com.mirilin.chu.income.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.income.model.MaterialOrderBrief;

import java.util.List;
import java.util.Map;

public interface OutlayDetailListView extends BaseView {
    void showMaterialOrderBriefs(List<MaterialOrderBrief> materialOrderBriefs);
    void showMessage(String message);
    Map<String,String> getParams();
    Map<String,String> getHeaders();

}
