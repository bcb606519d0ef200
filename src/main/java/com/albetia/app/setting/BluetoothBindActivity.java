/*
 * Lets the user pick a Bluetooth printer. onCreate lists bonded devices and starts discovery, and
 * the onDeviceDiscovered callback from BluetoothEventActivity appends devices as they are found. A
 * tap records the device with PrinterManager. An already bonded device closes the page at once;
 * otherwise pairing starts and the page waits for onDeviceBound about that device, or shows a
 * toast through onDeviceError.
 */
package com.albetia.app.setting;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.albetia.app.R;
import com.albetia.common.print.BluetoothChecker;
import com.albetia.common.print.PrinterManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择打印机：列出已配对和搜索到的蓝牙设备，选中后（未配对的先配对）记为打印机
 */
public class BluetoothBindActivity extends BluetoothEventActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, BluetoothBindActivity.class));
    }

    /**
     * devices and adapter are only appended together in addDevice, so a list position indexes the
     * matching BluetoothDevice.
     */
    private final List<BluetoothDevice> devices = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private BluetoothAdapter bluetoothAdapter;
    /** 等待配对完成的设备 */
    private BluetoothDevice pending;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        titleBar.setTitleTxt("选择打印机");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bindDevice(devices.get(position));
            }
        });
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (!BluetoothChecker.isEnabled(bluetoothAdapter)) {
            toast("蓝牙未打开", Toast.LENGTH_SHORT);
            // With Bluetooth off the list stays empty and no discovery starts; the page stays open
            // showing only the toast.
            return;
        }
        for (BluetoothDevice device : bluetoothAdapter.getBondedDevices()) {
            addDevice(device);
        }
        // Discovery results arrive as ACTION_FOUND broadcasts, handled in onDeviceDiscovered while
        // the page is started.
        bluetoothAdapter.startDiscovery();
    }

    @Override
    protected void onDestroy() {
        if (BluetoothChecker.isEnabled(bluetoothAdapter)) {
            bluetoothAdapter.cancelDiscovery();
        }
        super.onDestroy();
    }

    private void addDevice(BluetoothDevice device) {
        // A device that is both bonded and discovered, or is found more than once, is listed once,
        // because contains relies on BluetoothDevice equality.
        if (device == null || devices.contains(device)) {
            return;
        }
        devices.add(device);
        // Row text is the device name, or 未知设备 when the name is null, followed by the address on a
        // second line.
        adapter.add((device.getName() == null ? "未知设备" : device.getName()) + "\n" + device.getAddress());
    }

    private void bindDevice(BluetoothDevice device) {
        // The printer is recorded before the bond check, for bonded and unbonded devices alike.
        PrinterManager.getInstance(this).bind(device.getAddress(), device.getName());
        if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
            finish();
        } else {
            pending = device;
            // Tapping another unbonded device replaces pending, so only the last device tapped can
            // close the page when its bonding completes.
            device.createBond();
        }
    }

    @Override
    public void onDeviceDiscovered(Intent intent) {
        addDevice((BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
    }

    @Override
    public void onDeviceBound(Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        // Bond events for other devices are ignored; only the pending device finishes the page.
        if (device != null && device.equals(pending)) {
            finish();
        }
    }

    @Override
    public void onDeviceConnected(Intent intent) {
    }

    @Override
    public void onDeviceDisconnected(Intent intent) {
    }

    @Override
    public void onDeviceStateChanged(Intent intent) {
    }

    @Override
    public void onDeviceError(Intent intent) {
        // Fires for any device whose pairing fails, not only the pending one.
        toast("配对失败", Toast.LENGTH_SHORT);
    }
}
