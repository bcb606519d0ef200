package com.albetia.app.home.ui.fragment;

import android.support.v4.app.Fragment;

/**
 * 选点地图，交给 merchant.ui.MapFragment
 */
public class MapFragment {

    public static Fragment getInstance(String address) {
        return com.albetia.app.merchant.ui.MapFragment.newInstance(address);
    }
}
