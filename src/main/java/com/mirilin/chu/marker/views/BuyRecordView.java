/*
 * Contract a purchase-record screen fills for BuyRecordPresenter: request parameters and headers,
 * plus methods to show records or an error.
 */
package com.mirilin.chu.marker.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.marker.model.BuyRecord;

import java.util.List;
import java.util.Map;

public interface BuyRecordView extends BaseView {

    Map<String, String> getRequestParams();

    void showRecords(List<BuyRecord> buyRecords);

    void showError(String msg);

    Map<String, String> getRequestHeaders();


}
