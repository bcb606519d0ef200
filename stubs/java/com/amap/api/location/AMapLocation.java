/* 替身（stand-in）：高德旧版定位 SDK 的定位结果，即带错误码的 android.location.Location。 */
package com.amap.api.location;

import android.location.Location;

import com.amap.api.location.core.AMapLocException;

public class AMapLocation extends Location {
    private final AMapLocException mException;

    public AMapLocation(Location location, AMapLocException exception) {
        super(location);
        mException = exception;
    }

    public AMapLocException getAMapException() {
        return mException;
    }
}
