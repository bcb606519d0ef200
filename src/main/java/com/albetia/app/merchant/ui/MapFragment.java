/*
 * A map screen that asks the location service for a fix, then centres the camera on it at zoom 18
 * and drops a marker titled with the argument title. Later map taps move the marker and store the
 * tapped point in position. Location requests are repeated after every failed fix, and they are
 * torn down on the first good fix or when the fragment is destroyed. The fragment passes its
 * lifecycle calls on to the map view so the map is created, resumed, paused, saved and destroyed
 * with it.
 */
package com.albetia.app.merchant.ui;

import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.InjectView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdate;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment;

public class MapFragment extends BaseFragment
        implements AMapLocationListener, AMap.OnMapClickListener, AMap.OnMapLoadedListener {

    // Camera
    private AMap map;
    private boolean cameraCentered;

    // Location service
    private LocationManagerProxy locationManager;
    private AMapLocation currentLocation;
    /**
     * The point under the current marker: null until the first good fix, then replaced by each map
     * tap.
     */
    LatLng position;
    String title;

    // UI
    @InjectView(R.id.map) MapView mapView;
    @InjectView(R.id.confirm) Button confirm;

    public static MapFragment newInstance(String title) {
        MapFragment fragment = new MapFragment();
        Bundle args = new Bundle();
        args.putString("TITLE", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(2130903122, inflater, container);

        // The map view is created with the saved state before the map object is fetched from it.
        mapView.onCreate(savedInstanceState);
        title = getArguments().getString("TITLE");
        // The map object is fetched only once, so a later onCreateView keeps the first one.
        if (map == null) {
            map = mapView.getMap();
        }

        requestLocation();
        setupIO();

        return root;
    }

    private void setupIO() {
        confirm.setOnClickListener(new ConfirmClickListener(this));
        titleBar.setLeftBtnOnclickListener(new LeftButtonClickListener(this));
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A fix counts only when it is non-null and its error code is 0; anything else is logged
        // and requested again.
        if (aMapLocation != null && aMapLocation.getAMapException().getErrorCode() == 0) {
            currentLocation = aMapLocation;

            position = new LatLng(currentLocation.getLatitude(), currentLocation.getLongitude());
            // Stopping first makes this a one-shot fix: with no further updates, a point the user
            // taps is not moved back to the device location.
            stopLocation();
            setupMap();
            // Centres here as well as in onMapLoaded, because the map may already have loaded
            // before the fix arrived.
            moveCameraToPosition();
        } else {
            // Concatenating with "" turns a null location into the text "null" instead of
            // throwing.
            Log.e("Location Changed", "" + (aMapLocation == null ? null : aMapLocation.getAMapException().getErrorCode()));
            requestLocation();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onStatusChanged(String s, int i, Bundle bundle) {
    }

    @Override
    public void onProviderEnabled(String s) {
    }

    @Override
    public void onProviderDisabled(String s) {
    }

    public void requestLocation() {
        // After stopLocation the manager is null, so the next request builds a fresh one.
        if (locationManager == null) {
            locationManager = LocationManagerProxy.getInstance(App.getApp());
        }

        // Registers this fragment as the listener, so the result arrives in onLocationChanged.
        locationManager.requestLocationData("lbs", -1, 20, this);
    }

    private void stopLocation() {
        if (locationManager != null) {
            locationManager.removeUpdates(this);
            locationManager.destory();
        }
        // Nulling after destory lets stopLocation and requestLocation run again without touching a
        // destroyed manager.
        locationManager = null;
    }

    private void setupMap() {
        map.setOnMapLoadedListener(this);
        map.setOnMapClickListener(this);

        showMarker(position);
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A fragment that goes before its fix stops asking for one.
        stopLocation();
        mapView.onDestroy();
    }

    @Override
    public void onMapLoaded() {
        // The map can finish loading before any fix has come in; position is then null and
        // centring waits for onLocationChanged.
        if (position != null) {
            moveCameraToPosition();
        }
    }

    public void moveCameraToPosition() {
        cameraCentered = true;
        // Zoom level 18 with no tilt and no bearing.
        CameraUpdate update = CameraUpdateFactory.newCameraPosition(new CameraPosition(position, 18, 0, 0));
        map.moveCamera(update);
    }

    @Override
    public void onMapClick(LatLng point) {
        showMarker(point);
    }

    private void showMarker(LatLng point) {
        position = point;
        // Clearing first keeps at most one marker on the map.
        map.clear();
        // An anchor of 0.5, 0.5 places the centre of the marker image on the point.
        map.addMarker(new MarkerOptions().anchor(0.5f, 0.5f).position(point).title(title));
    }
}
