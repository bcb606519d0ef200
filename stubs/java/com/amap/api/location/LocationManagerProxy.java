/*
 * 替身（stand-in）：高德旧版定位 SDK 的 LocationManagerProxy，交给 Android 的 LocationManager 定位
 * （Robolectric 下由测试设置位置）。"lbs" 网络定位对应 Android 的 network provider。
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.amap.api.location.core.AMapLocException;

import java.util.HashMap;
import java.util.Map;

public class LocationManagerProxy {
    private final LocationManager mManager;
    private final Map<AMapLocationListener, LocationListener> mListeners = new HashMap<AMapLocationListener, LocationListener>();

    private LocationManagerProxy(Context context) {
        mManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** minTime 为 -1 时只定位一次 */
    public void requestLocationData(String provider, long minTime, float minDistance, final AMapLocationListener listener) {
        LocationListener inner = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Every fix is wrapped with error code 0, so a listener never sees a failed
                // location here; the SDK reports a failed fix through a nonzero code in the
                // AMapLocation's AMapLocException.
                listener.onLocationChanged(new AMapLocation(location, new AMapLocException(0)));
            }

            @Override
            public void onStatusChanged(String p, int status, Bundle extras) {
                listener.onStatusChanged(p, status, extras);
            }

            @Override
            public void onProviderEnabled(String p) {
                listener.onProviderEnabled(p);
            }

            @Override
            public void onProviderDisabled(String p) {
                listener.onProviderDisabled(p);
            }
        };
        mListeners.put(listener, inner);
        String androidProvider = "lbs".equals(provider) ? LocationManager.NETWORK_PROVIDER : provider;
        if (minTime < 0) {
            mManager.requestSingleUpdate(androidProvider, inner, Looper.getMainLooper());
        } else {
            mManager.requestLocationUpdates(androidProvider, minTime, minDistance, inner, Looper.getMainLooper());
        }
        Location last = mManager.getLastKnownLocation(androidProvider);
        if (last != null) {
            inner.onLocationChanged(last);
        }
    }

    public void removeUpdates(AMapLocationListener listener) {
        LocationListener inner = mListeners.remove(listener);
        if (inner != null) {
            mManager.removeUpdates(inner);
        }
    }

    public void destory() {
        for (LocationListener inner : mListeners.values()) {
            mManager.removeUpdates(inner);
        }
        mListeners.clear();
    }
}
