/*
 * Rounds half-up to two decimals and returns a double.
 */
package zyc.com.comodule.utils;

import java.math.BigDecimal;

/**
 * 小数工具: 四舍五入保留两位
 */
public class DecimalFormatUtils {

    public static double doubleRetain2Point(String value) {
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static double doubleRetain2Point(double value) {
        // Going through the decimal text rounds the value as printed: 2.675 becomes "2.675" and
        // then 2.68, where new BigDecimal(2.675) would give 2.67.
        return doubleRetain2Point(String.valueOf(value));
    }
}
