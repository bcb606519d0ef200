package com.albetia.common.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.albetia.common.LogCatLog;
import com.albetia.common.basic.BaseApplication;

/**
 * 本应用的版本名、版本号
 */
public class VersionUtil {

    private static PackageInfo getPackageInfo() {
        BaseApplication app = BaseApplication.getApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            LogCatLog.e("VersionUtil", e);
            return null;
        }
    }

    public static String getVersionName() {
        PackageInfo info = getPackageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getVersionCode() {
        PackageInfo info = getPackageInfo();
        return info == null ? 0 : info.versionCode;
    }
}
