package com.albetia.common.b;

import android.content.Context;

import com.albetia.common.util.DataUtils;

/**
 * 混淆后的名字：a = DataUtils.setStringPreferences，b = DataUtils.removePreferences
 */
public class m {
    public static void a(Context context, String key, String value) {
        DataUtils.setStringPreferences(context, key, value);
    }

    public static void b(Context context, String key) {
        DataUtils.removePreferences(context, key);
    }
}
