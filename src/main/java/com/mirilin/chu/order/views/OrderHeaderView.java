/*
 * Supplies the order/index request parameters and headers, then displays the resulting OrderHeader
 * or a message.
 */
package com.mirilin.chu.order.views;

import com.mirilin.chu.common.base.BaseView;
import com.mirilin.chu.order.model.OrderHeader;

import java.util.Map;

public interface OrderHeaderView extends BaseView {
    void showHeader(OrderHeader header);
    void showMessage(String message);
    Map<String, String> getParams();
    Map<String, String> getHeaders();
}
