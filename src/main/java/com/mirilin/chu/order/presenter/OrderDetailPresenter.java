/*
 * Sends the accept and send actions for one order: each method pulls body parameters and headers
 * from OrderDetailView, POSTs them through the VolleyUtils inherited from BasePresenter, and hands
 * the reply to a callback that reports back to the same view.
 */
package com.mirilin.chu.order.presenter;

import com.mirilin.chu.common.api.CJDApi;
import com.mirilin.chu.common.base.BasePresenter;
import com.mirilin.chu.common.utils.VolleyUtils;
import com.mirilin.chu.order.views.OrderDetailView;

import java.util.Map;

public class OrderDetailPresenter extends BasePresenter {

    /**
     * Package-private so that AcceptOrderCallback and SendOrderCallback can reach the view through
     * this presenter.
     */
    OrderDetailView view;

    public OrderDetailPresenter(OrderDetailView view, VolleyUtils mVolleyUtils) {
        this.mVolleyUtils = mVolleyUtils;
        this.view = view;
    }

    public void acceptOrder(){ //单个接单

        Map<String, String> params = view.getAcceptParams(); //获取接单接口需要的参数
        Map<String, String> headers = view.getDetailHeaders(); //获取接单接口需要的请求头

        // Returns at once; the outcome reaches the view later through AcceptOrderCallback.
        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("order/accept"),
                params,headers,new AcceptOrderCallback(this));
    }

    /**
     * Uses the same getDetailHeaders headers as acceptOrder; only the endpoint and body parameters
     * differ.
     */
    public void sendOrder(){

        Map<String, String> params = view.getSendParams(); //获取送单接口需要的参数
        Map<String, String> headers = view.getDetailHeaders(); //获取送单接口需要的请求头

        mVolleyUtils.getStrVolleyByPost(CJDApi.getUrl("order/send"),
                params,headers,new SendOrderCallback(this));
    }
}
