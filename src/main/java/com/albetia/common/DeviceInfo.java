/*
 * Holds per-device values computed once, when the singleton is built: a client id kept in
 * preferences, the channel from manifest meta-data, and the screen width. createInstance builds a
 * new instance every time it is called. getInstance builds one from BaseApplication.getApp() only
 * if none exists yet.
 */
package com.albetia.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.albetia.common.basic.BaseApplication;
import com.albetia.common.util.DataUtils;

import java.util.UUID;

/**
 * 设备信息：设备唯一标识（首次生成后保存）、渠道号、屏幕宽度
 */
public class DeviceInfo {
    private static final String KEY_CLIENT_ID = "DEVICE_CLIENT_ID";
    private static DeviceInfo mInstance;

    private String clientId;
    private String channel = "";
    private int mScreenWidth;

    private DeviceInfo(Context context) {
        clientId = DataUtils.getStringPreferences(context, KEY_CLIENT_ID);
        // A random UUID is created on the first run and stored under KEY_CLIENT_ID, so later
        // instances read back the same value until the preferences are cleared.
        if (TextUtils.isEmpty(clientId)) {
            clientId = UUID.randomUUID().toString();
            DataUtils.setStringPreferences(context, KEY_CLIENT_ID, clientId);
        }
        // 渠道号取自 manifest 的 UMENG_CHANNEL 元数据，没有则为空
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // String.valueOf also covers meta-data the platform stores as a number rather than
                // a string.
                channel = String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // On failure the channel keeps its initial value.
            LogCatLog.e("DeviceInfo", e);
        }
        // Read once at construction, so later changes such as rotation are not reflected.
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    public static synchronized void createInstance(Context context) {
        mInstance = new DeviceInfo(context);
    }

    /**
     * 未经 BaseApplication.onCreate 创建时，用当前应用创建
     */
    public static synchronized DeviceInfo getInstance() {
        if (mInstance == null) {
            createInstance(BaseApplication.getApp());
        }
        return mInstance;
    }

    public String getClientId() {
        return clientId;
    }

    public String getChannel() {
        return channel;
    }

    public int getmScreenWidth() {
        return mScreenWidth;
    }
}
