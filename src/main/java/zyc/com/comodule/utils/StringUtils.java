/*
 * Null-tolerant string checks: emptiness, equality, and whole-string regex checks for phone,
 * password and bank-card formats. Every format check returns false for null.
 */
package zyc.com.comodule.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Eleven digits: a 1, then 3 to 9, then nine more. For example, 13800000000 matches and
     * 12800000000 does not.
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * 6 to 25 ASCII letters or digits; any symbol or space fails.
     */
    private static final Pattern PASSWORD = Pattern.compile("^[A-Za-z0-9]{6,25}$");
    /**
     * Digits only, 16 to 19 long; no checksum is applied.
     */
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{16,19}$");

    public static boolean isEmpty(CharSequence str) {
        // Text made only of spaces counts as not empty.
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence str) {
        return !isEmpty(str);
    }

    public static boolean equals(String a, String b) {
        // Two nulls are equal; null and any string are not.
        return a == null ? b == null : a.equals(b);
    }

    public static boolean notEquals(String a, String b) {
        return !equals(a, b);
    }

    /**
     * 银行卡号: 16-19位数字
     */
    public static boolean isBandCardNo(String cardNo) {
        return cardNo != null && BANK_CARD.matcher(cardNo).matches();
    }

    /**
     * 手机号: 1开头的11位数字
     */
    public static boolean isPhoneNumberValid(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    /**
     * 密码: 6-25位数字和字母
     */
    public static boolean isPwdrValid(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }
}
