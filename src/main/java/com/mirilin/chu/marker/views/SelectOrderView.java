/*
 * Contract for the order screen driven by SelectPresenter. Pay and add-order each have their own
 * parameter and header maps and their own success and error display methods.
 */
package com.mirilin.chu.marker.views;

import com.mirilin.chu.marker.model.MaterialOrderResult;
import com.mirilin.chu.marker.model.PayInfo;

import java.util.Map;

public interface SelectOrderView {
    void showPayInfo(PayInfo payInfo);

    void showPayError(String msg);

    Map<String, String> getPayParams();

    Map<String, String> getPayHeaders();

    Map<String, String> getAddParams();

    Map<String, String> getAddHeaders();

    void showAddResult(MaterialOrderResult result);

    void showAddError(String msg);
}
