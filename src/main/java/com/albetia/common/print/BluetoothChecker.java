/*
 * Reports whether Bluetooth is usable, treating a missing adapter as switched off.
 */
package com.albetia.common.print;

import android.bluetooth.BluetoothAdapter;

public class BluetoothChecker {

    /**
     * 设备没有蓝牙（adapter 为 null）时也算未打开
     */
    public static boolean isEnabled(BluetoothAdapter adapter) {
        return adapter != null && adapter.isEnabled();
    }
}
