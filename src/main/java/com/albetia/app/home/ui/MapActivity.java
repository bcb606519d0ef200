/*
 * Shows one location on an AMap 2D map. launch packs a latitude and longitude into the Intent, and
 * onCreate reads them back into a LatLng and registers a MapLoadedListener that is given this
 * activity. moveCameraToPosition centers the camera on that point at zoom 18, and addOrderMarker
 * drops a marker there. Both methods do nothing while position is null.
 */
package com.albetia.app.home.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.albetia.R;
import com.albetia.common.basic.BaseFragmentActivity;

public class MapActivity extends BaseFragmentActivity{

    private AMap map;
    private LatLng position;

    /**
     * The extras use the keys "LAT" and "LON"; onCreate must read the same keys.
     */
    public static void launch(Context context, double latitude, double longitude) {
        Intent intent = new Intent(context, MapActivity.class);
        intent.putExtra("LAT", latitude);
        intent.putExtra("LON", longitude);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);
        // 获取地图控件引用

        if (map == null) {
            SupportMapFragment fragment = (SupportMapFragment) getSupportFragmentManager().
                    findFragmentById(R.id.map);
            map = fragment.getMap();

            // Missing extras default to 0, so a launch without coordinates shows latitude 0,
            // longitude 0 instead of failing.
            double latitude = getIntent().getDoubleExtra("LAT", 0);
            double longitude = getIntent().getDoubleExtra("LON", 0);
            position = new LatLng(latitude, longitude);
            map.setOnMapLoadedListener(new MapLoadedListener(MapActivity.this));

        }
    }

    final void moveCameraToPosition() {
        if (position != null) {
            // Zoom 18, with zero tilt and zero bearing.
            CameraUpdate update = CameraUpdateFactory.newCameraPosition(
                    new CameraPosition(position, 18, 0, 0));
            map.moveCamera(update);
        }
    }

    final void addOrderMarker() {
        if (position != null) {
            // An anchor of 0.5, 0.5 puts the center of the marker icon on the point.
            map.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.5f)
                    .position(position)
                    .title("订单地址"));
        }
    }
}
