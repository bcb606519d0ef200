/*
 * 替身（stand-in）：个推推送 SDK 的 PushManager。初始化时生成一个 client id 并保存在偏好里；
 * 透传消息以广播（action=10001，payload=JSON 字节）送到 GetuiPushReceiver，由测试或手工发送。
 */
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class PushManager {
    private static final String PREFS = "igexin_stand_in";
    private static final String KEY_CLIENT_ID = "client_id";
    private static PushManager sInstance;

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    public void initialize(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!sp.contains(KEY_CLIENT_ID)) {
            // The id is made locally and is ready at once; the SDK gets it from the push service
            // later.
            sp.edit().putString(KEY_CLIENT_ID, UUID.randomUUID().toString().replace("-", "")).apply();
        }
    }

    /** 未初始化时为 null，与 SDK 一样 */
    public String getClientid(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_CLIENT_ID, null);
    }
}
