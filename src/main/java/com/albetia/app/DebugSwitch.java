/*
 * Chooses the server base URL from a stored API type: release, a fixed test server, or a locally
 * entered address. The type and the local address are kept in default SharedPreferences.
 * getApi(Context) reads the stored type into apiType. setApiType saves a new type and at once
 * points RetrofitUtil at the matching endpoint, so later requests go there.
 */
package com.albetia.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.albetia.common.retrofit.RetrofitUtil;

public class DebugSwitch {
    private static final String API = "API_TYPE";
    public static final String STORE_LOCAL_API = "STORE_LOCAL_API";//保存本地开发API接口


    public static final int API_RELEASE = 0;    //线上环境
    public static final int API_DEBUG = 1;  //测试环境
    public static final int API_LOCAL = 2;   //本地环境

    /**
     * Mirror of the stored type, updated by getApi(Context) and setApiType; it is 0 (API_RELEASE)
     * until either runs.
     */
    public static int apiType;

    public static String getApi(@NonNull Context context) {

        apiType = PreferenceManager.getDefaultSharedPreferences(context).getInt(API, API_RELEASE);
        return getApi(apiType);
    }

    public static void setApiType(int type) {
        apiType = type;
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getApp()).edit();
        editor.putInt(API, type);
        editor.apply();
        RetrofitUtil.setEndpoint(getApi(type));
    }

    private static String getApi(int type) {
        String api = null;
        // Unknown types take the release address. So does API_LOCAL with nothing saved: the empty
        // STORE_LOCAL_API string fails the isEmpty check below.
        switch (type) {
            case API_DEBUG:
                api = "http://203.0.113.10:8081/kitchen";
                break;
            case API_LOCAL:
                api = PreferenceManager.getDefaultSharedPreferences(App.getApp()).getString(STORE_LOCAL_API, "");
                break;
            case API_RELEASE:
            default:
                api = "http://api.shop.example/kitchen";
                break;
        }
        if (TextUtils.isEmpty(api)) api = "http://api.shop.example/kitchen";
        return api;
    }

    /**
     * Returns the saved local address, or an empty string when none has been saved.
     */
    public static String getLocalApi() {
        return PreferenceManager.getDefaultSharedPreferences(App.getApp()).getString(STORE_LOCAL_API, "");
    }

    /**
     * Only saves the address; RetrofitUtil's endpoint changes only through setApiType.
     */
    public static void setLocalApi(String api) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(App.getApp()).edit();
        editor.putString(STORE_LOCAL_API, api);
        editor.apply();

    }

    public static final boolean isDevelopMode = false;
}
