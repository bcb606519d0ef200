/*
 * 替身（stand-in）：友盟统计 SDK 的 MobclickAgent，仅含本应用调用的成员。
 * 在线参数默认为空；只有测试自己调用 setConfigParams 才会有值。
 */
package com.umeng.analytics;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class MobclickAgent {
    private static final Map<String, String> sParams = new HashMap<String, String>();

    public static void setCatchUncaughtExceptions(boolean catchException) {
    }

    /**
     * Does nothing here; the SDK fetches online parameters from its server.
     */
    public static void updateOnlineConfig(Context context) {
    }

    public static String getConfigParams(Context context, String key) {
        String value = sParams.get(key);
        return value == null ? "" : value;
    }

    public static void setConfigParams(String key, String value) {
        sParams.put(key, value);
    }
}
