/*
 * Registers one receiver while the page is started for Bluetooth discovery, bond, ACL connection
 * and adapter-state broadcasts. Each action is routed to one of six abstract callbacks that
 * subclasses must implement. Broadcasts that arrive between onStop and the next onStart never
 * reach the page.
 */
package com.albetia.app.setting;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.albetia.common.basic.BaseActivity;

/**
 * 接收蓝牙事件的页面基类：页面可见时监听，分发给各个回调
 */
public abstract class BluetoothEventActivity extends BaseActivity {

    private final BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                onDeviceDiscovered(intent);
            } else if (BluetoothDevice.ACTION_BOND_STATE_CHANGED.equals(action)) {
                // Missing extras default to BOND_NONE, so an intent without them matches neither
                // branch and is dropped.
                int state = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE);
                int previous = intent.getIntExtra(BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, BluetoothDevice.BOND_NONE);
                // BOND_BONDED reports success whatever the previous state. Only a drop from
                // BOND_BONDING to BOND_NONE is reported as an error; entering BOND_BONDING or
                // losing an existing bond calls nothing.
                if (state == BluetoothDevice.BOND_BONDED) {
                    onDeviceBound(intent);
                } else if (state == BluetoothDevice.BOND_NONE && previous == BluetoothDevice.BOND_BONDING) {
                    // 配对失败
                    onDeviceError(intent);
                }
            } else if (BluetoothDevice.ACTION_ACL_CONNECTED.equals(action)) {
                onDeviceConnected(intent);
            } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(action)) {
                onDeviceDisconnected(intent);
            } else if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                onDeviceStateChanged(intent);
            }
        }
    };

    @Override
    protected void onStart() {
        super.onStart();
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_ACL_CONNECTED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // RECEIVER_NOT_EXPORTED keeps other apps from sending to this receiver. Registration in
        // onStart pairs with unregisterReceiver in onStop, so each start registers exactly once.
        registerReceiver(mBluetoothReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onStop() {
        // Unregistering without a matching registration would throw IllegalArgumentException,
        // which is why this stays paired with onStart.
        unregisterReceiver(mBluetoothReceiver);
        super.onStop();
    }

    public abstract void onDeviceDiscovered(Intent intent);

    public abstract void onDeviceBound(Intent intent);

    public abstract void onDeviceConnected(Intent intent);

    public abstract void onDeviceDisconnected(Intent intent);

    public abstract void onDeviceStateChanged(Intent intent);

    public abstract void onDeviceError(Intent intent);
}
