/*
 * String codes for an order's lifecycle, running from awaiting payment through paid, shipped and
 * confirmed, plus cancelled.
 */
package com.mirilin.chu.common.constans;

/**
 * @ 订单状态常量
 */
public class ExpressStatusConstans {

    public static final String WAIT_PAYMENT = "0";             //待付款
    public static final String PAYMENT = "1";                  //已付款
    public static final String SEND_ED = "2";                  //已发货
    public static final String AFFIRM = "3";                   //已确认
    public static final String CANCEL = "4";                   //已取消
}
