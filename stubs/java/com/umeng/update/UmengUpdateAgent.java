/*
 * 替身（stand-in）：友盟自动更新 SDK 的 UmengUpdateAgent。没有更新服务器，检查更新总是回答“没有更新”（状态 1）。
 */
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    /** 与 SDK 的状态码相同：0 有更新，1 没有更新，3 超时 */
    public static final int STATUS_NO_UPDATE = 1;

    private static UmengUpdateListener sListener;

    public static void setDefault() {
        sListener = null;
    }

    public static void setDeltaUpdate(boolean delta) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener listener) {
        sListener = listener;
    }

    public static void setDialogListener(UmengDialogButtonListener listener) {
    }

    public static void update(Context context) {
        forceUpdate(context);
    }

    public static void forceUpdate(Context context) {
        if (sListener != null) {
            sListener.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }

    /**
     * Shows nothing here; the SDK opens its update dialog for the response.
     */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
