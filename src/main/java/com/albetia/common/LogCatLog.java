/*
 * Filters Android logging by a level set in init. Each of v, d, i and w prints only when sLevel is
 * at or before that call's level in LogType, while both e variants always print.
 */
package com.albetia.common;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.albetia.common.basic.BaseApplication;
import com.albetia.common.log.LogType;

/**
 * 按 tag 输出的日志。init() 定下最低级别：可调试包全部输出，发布包只输出 Info 及以上。
 */
public class LogCatLog {

    /**
     * Stays at Verbose until init runs, so everything logged before init is printed.
     */
    private static LogType sLevel = LogType.Verbose;

    public static void init() {
        boolean debuggable = (BaseApplication.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        sLevel = debuggable ? LogType.Verbose : LogType.Info;
    }

    public static void v(String tag, String msg) {
        // Enum compareTo follows the declaration order in LogType, which is what these
        // at-or-before checks rely on.
        if (sLevel.compareTo(LogType.Verbose) <= 0) Log.v(tag, "" + msg);
    }

    public static void d(String tag, String msg) {
        if (sLevel.compareTo(LogType.Debug) <= 0) Log.d(tag, "" + msg);
    }

    public static void i(String tag, String msg) {
        if (sLevel.compareTo(LogType.Info) <= 0) Log.i(tag, "" + msg);
    }

    public static void w(String tag, String msg) {
        if (sLevel.compareTo(LogType.Warn) <= 0) Log.w(tag, "" + msg);
    }

    public static void e(String tag, String msg) {
        // Error messages ignore sLevel and always reach Log.e.
        Log.e(tag, "" + msg);
    }

    public static void e(String tag, Throwable tr) {
        Log.e(tag, "" + tr.getMessage(), tr);
    }

    /**
     * 打印异常栈，并把它写进外部存储的 error.log（只留最近一次）
     */
    public static void printStackTraceAndMore(Throwable tr) {
        String trace = Log.getStackTraceString(tr);
        Log.e("LogCatLog", trace);
        // The full trace is logged under the tag LogCatLog first, then handed to
        // BaseApplication.writeIntoFile.
        BaseApplication.getApp().writeIntoFile(trace);
    }
}
