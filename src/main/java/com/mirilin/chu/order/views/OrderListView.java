/*
 * Supplies the order/lists request parameters and headers, then displays the fetched orders or a
 * message.
 */
package com.mirilin.chu.order.views;

import com.mirilin.chu.order.model.Order;

import java.util.List;
import java.util.Map;

public interface OrderListView {
    void showOrders(List<Order> orders);
    void showMessage(String message);
    Map<String, String> getParams();
    Map<String, String> getHeaders();
}
