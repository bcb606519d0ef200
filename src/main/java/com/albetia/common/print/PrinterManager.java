/*
 * Keeps one process-wide instance holding at most one RFCOMM socket, to the printer whose address
 * bind saved. write and connect both go through open, which reuses a connected socket or else
 * closes the old one and dials the saved address. A failed connect or write closes the socket, so
 * the next call reconnects. All socket access is synchronized on the instance.
 */
package com.albetia.common.print;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.text.TextUtils;

import com.albetia.common.LogCatLog;
import com.albetia.common.util.DataUtils;

import java.io.IOException;
import java.util.UUID;

/**
 * 蓝牙打印机：经 RFCOMM（SPP）连接绑定的打印机并写入打印数据。
 * 绑定的打印机地址、名字保存在偏好中（KEY_PRINTER_ADDRESS / KEY_PRINTER_NAME）。
 */
public class PrinterManager {
    private static final String TAG = "PrinterManager";
    /**
     * Service UUID passed to createRfcommSocketToServiceRecord when dialing the printer.
     */
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    static final String KEY_PRINTER_ADDRESS = "PRINTER_ADDRESS";
    static final String KEY_PRINTER_NAME = "PRINTER_NAME";

    private static PrinterManager mInstance;

    private final Context mContext;
    private BluetoothSocket mSocket;

    private PrinterManager(Context context) {
        mContext = context;
    }

    public static synchronized PrinterManager getInstance(Context context) {
        if (mInstance == null) {
            // Stores the application context, so the singleton never holds on to an activity.
            mInstance = new PrinterManager(context.getApplicationContext());
        }
        return mInstance;
    }

    public static PrinterManager instance(Context context) {
        return getInstance(context);
    }

    /**
     * 记下选定的打印机，之后的连接都连它（供选择打印机的界面调用）
     */
    public synchronized void bind(String address, String name) {
        DataUtils.setStringPreferences(mContext, KEY_PRINTER_ADDRESS, address);
        DataUtils.setStringPreferences(mContext, KEY_PRINTER_NAME, name);
        // Drops any socket to the previous printer, so the next open dials the new address.
        close();
    }

    /**
     * 在后台线程里连接，不阻塞界面
     */
    public void connect() {
        // open blocks in BluetoothSocket.connect, so it runs off the calling thread; its result is
        // discarded, and a later write retries.
        new Thread() {
            @Override
            public void run() {
                open();
            }
        }.start();
    }

    /**
     * 未连接时先连接；写失败则断开，下次重连
     */
    public synchronized void write(byte[] bytes) {
        if (!open()) {
            LogCatLog.w(TAG, "打印机未连接");
            return;
        }
        try {
            // open returned true, so mSocket is non-null and connected here.
            mSocket.getOutputStream().write(bytes);
            mSocket.getOutputStream().flush();
        } catch (IOException e) {
            LogCatLog.e(TAG, e);
            close();
        }
    }

    private synchronized boolean open() {
        if (mSocket != null && mSocket.isConnected()) {
            return true;
        }
        close();
        String address = DataUtils.getStringPreferences(mContext, KEY_PRINTER_ADDRESS);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter == null || TextUtils.isEmpty(address)) {
            return false;
        }
        try {
            mSocket = adapter.getRemoteDevice(address).createRfcommSocketToServiceRecord(SPP_UUID);
            mSocket.connect();
            return true;
        } catch (IOException e) {
            LogCatLog.e(TAG, e);
            close();
            return false;
        }
    }

    private synchronized void close() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException e) {
                LogCatLog.e(TAG, e);
            }
            mSocket = null;
        }
    }
}
