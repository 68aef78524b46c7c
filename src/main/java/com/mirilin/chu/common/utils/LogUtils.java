package com.mirilin.chu.common.utils;

/**
 * 日志输出工具（当前版本不输出日志）
 */
public class LogUtils {

    /**
     * 普通的log信息 V，当前不输出
     *
     * @param tag     日志的事件tag
     * @param message 日志信息
     */
    public static void v(String tag, String message) {
    }

    /**
     * Debug的log信息 d，当前不输出
     *
     * @param tag     日志的事件tag
     * @param message 日志信息
     */
    public static void d(String tag, String message) {
    }

    /**
     * Info的log信息 I，当前不输出
     *
     * @param tag     日志的事件tag
     * @param message 日志信息
     */
    public static void i(String tag, String message) {
    }

    /**
     * Error的log信息 E，当前不输出
     *
     * @param tag     日志的事件tag
     * @param message 日志信息
     */
    public static void e(String tag, String message) {
    }

    /**
     * Warn的log信息 W，当前不输出
     *
     * @param tag     日志的事件tag
     * @param message 日志信息
     */
    public static void w(String tag, String message) {
    }
}
