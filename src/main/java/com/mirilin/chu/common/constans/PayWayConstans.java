/*
 * Integer codes for the payment method: Alipay, WeChat Pay or account balance.
 */
package com.mirilin.chu.common.constans;

/**
 * @ 付款方式常量
 */
public class PayWayConstans {
    public static final int ALIPAY = 3;
    public static final int WEIXIN_PAY = 4;
    public static final int BALANCE_PAY = 6;
}
