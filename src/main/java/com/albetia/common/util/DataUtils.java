/*
 * Every value lives in the app's default SharedPreferences. Writes use apply, so they return
 * before the change reaches disk, while later reads already see it.
 */
package com.albetia.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.albetia.common.basic.BaseApplication;

/**
 * 偏好数据读写：全部放在应用的默认 SharedPreferences 中，对象以 fastjson 的 JSON 文本保存
 */
public class DataUtils {

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * 读出 key 下的 JSON 并解析；没有保存过时返回 null
     */
    public static <T> T getObject(Class<T> clazz, String key) {
        // Always reads through the application context, so callers need no Context.
        String json = getStringPreferences(BaseApplication.getApp(), key);
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, clazz);
    }

    public static void setStringPreferences(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * 没有保存过时返回 ""
     */
    public static String getStringPreferences(Context context, String key) {
        // A missing key reads as "", which getObject treats as not saved.
        return prefs(context).getString(key, "");
    }

    public static void removePreferences(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
