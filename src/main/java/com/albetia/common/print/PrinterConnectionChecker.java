/*
 * Reports whether a printer saved by PrinterManager.bind is still among the adapter's bonded
 * devices, and returns the saved name. Both methods read only preferences and the bonded list; no
 * socket is opened.
 */
package com.albetia.common.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;

import com.albetia.common.util.DataUtils;

/**
 * 绑定打印机的状态，打印机的地址和名字由 PrinterManager.bind 保存
 */
public class PrinterConnectionChecker {

    /**
     * 保存过打印机，且它仍在系统的已配对设备中
     */
    public static boolean isConnected(Context context, BluetoothAdapter adapter) {
        String address = DataUtils.getStringPreferences(context, PrinterManager.KEY_PRINTER_ADDRESS);
        // No adapter or no saved address returns false before any bonded device is checked.
        if (adapter == null || TextUtils.isEmpty(address)) {
            return false;
        }
        for (BluetoothDevice device : adapter.getBondedDevices()) {
            if (address.equals(device.getAddress())) {
                return true;
            }
        }
        return false;
    }

    public static String getBoundDeviceName(Context context) {
        return DataUtils.getStringPreferences(context, PrinterManager.KEY_PRINTER_NAME);
    }
}
