/*
 * Sends messages to LogCatLog under three tags: App at info and error, Biz at debug and error,
 * Lifecycle at debug.
 */
package com.albetia.common.util;

import com.albetia.common.LogCatLog;

/**
 * 按类别输出的日志，交给 LogCatLog
 */
public class LogUtil {
    /**
     * These strings are the log tags, so filtering on App, Biz or Lifecycle isolates each
     * category.
     */
    private static final String APP = "App";
    private static final String BIZ = "Biz";
    private static final String LIFECYCLE = "Lifecycle";

    public static void appInfo(String msg) {
        LogCatLog.i(APP, msg);
    }

    public static void appError(String msg) {
        LogCatLog.e(APP, msg);
    }

    public static void biz_log(String msg) {
        LogCatLog.d(BIZ, msg);
    }

    public static void biz_error(String msg) {
        LogCatLog.e(BIZ, msg);
    }

    public static void lifecycle_info(String msg) {
        LogCatLog.d(LIFECYCLE, msg);
    }
}
