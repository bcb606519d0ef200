/*
 * Map-loaded callback that has MapActivity move the camera first and add the order marker second,
 * both only after the map reports it has loaded.
 */
package com.albetia.app.home.ui;

import com.amap.api.maps2d.AMap;

/**
 * 地图加载完后移动镜头并标出订单地址
 */
class MapLoadedListener implements AMap.OnMapLoadedListener {
    private final MapActivity activity;

    MapLoadedListener(MapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.moveCameraToPosition();
        activity.addOrderMarker();
    }
}
