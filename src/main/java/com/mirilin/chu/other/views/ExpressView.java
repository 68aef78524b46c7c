/*
 * ExpressPresenter reads request parameters and headers from this view, and ExpressListCallback
 * sends it the list or a message.
 */
package com.mirilin.chu.other.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.other.model.ExpressInfo;

import java.util.List;
import java.util.Map;

public interface ExpressView extends BaseView {
    Map<String,String> getRequestParams();
    Map<String,String> getHeaders();
    void showExpressList(List<ExpressInfo> expressInfos);
    void showMessage(String message);
}
