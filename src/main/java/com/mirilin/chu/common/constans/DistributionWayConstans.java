/*
 * Integer codes for how an order is delivered: self pickup is 1 and express courier is 2.
 */
package com.mirilin.chu.common.constans;

/**
 * @ 配送方式常量
 */
public class DistributionWayConstans {

    public static final int DISTRIBUTION_WAY_ONESELF = 1;         //自提
    public static final int DISTRIBUTION_WAY_EXPRESS = 2;         //快递
}
