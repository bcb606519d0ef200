/* 替身（stand-in）：高德旧版定位 SDK 的定位回调，在 Android 的 LocationListener 之上。 */
package com.amap.api.location;

import android.location.LocationListener;

public interface AMapLocationListener extends LocationListener {
    void onLocationChanged(AMapLocation location);
}
