/*
 * Contract for the order basic-info screen: it gives request parameters and headers, and shows
 * either the info or an error.
 */
package com.mirilin.chu.marker.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.marker.model.OrderBasicInfo;

import java.util.Map;

public interface GoodPayAffirmView extends BaseView {

    void showBasicInfo(OrderBasicInfo basicInfo);

    void showError(String response);

    Map<String, String> getRequestParams();

    Map<String, String> getRequestHeaders();
}
