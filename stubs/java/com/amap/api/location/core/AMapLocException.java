/* 替身（stand-in）：高德旧版定位 SDK 的定位错误；错误码 0 表示成功。 */
package com.amap.api.location.core;

public class AMapLocException extends Exception {
    private final int mErrorCode;

    public AMapLocException(int errorCode) {
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
