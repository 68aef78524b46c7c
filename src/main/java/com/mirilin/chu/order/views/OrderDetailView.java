/*
 * Contract that OrderDetailPresenter relies on: it supplies parameters and headers for the accept
 * and send requests and receives their results or messages.
 */
package com.mirilin.chu.order.views;

import com.mirilin.chu.order.model.Order;

import java.util.Map;

public interface OrderDetailView {
    Map<String, String> getAcceptParams();
    Map<String, String> getDetailHeaders();
    void showAcceptedOrder(Order acceptOrder);
    Map<String, String> getSendParams();
    void showLongMessage(String message);
    void showSendMessage(String message);
    void showSentOrder(Order sentOrder);
}
