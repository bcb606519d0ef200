/*
 * Returns the version name given by VersionUtil.getVersionName.
 */
package com.albetia.common.util;

/**
 * VersionUtil 的另一个名字
 */
public class AppVersion {
    public static String getVersion() {
        return VersionUtil.getVersionName();
    }
}
