/*
 * Shows the state of the Bluetooth printer and offers actions to connect, print a test page, buy a
 * printer and get help. onStart and the parent's connected and state-changed callbacks all call
 * refreshPrinterState, which checks Bluetooth first and the printer connection second, then
 * updates the printer line and the test button. Only when both checks pass does it show the bound
 * device name and ask the shared PrinterManager to connect. Each click opens the bind screen,
 * sends a test action to PrintService, opens a web page, or shows a dialog for calling support.
 */
package com.albetia.app.setting;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.InjectView;
import butterknife.OnClick;

import com.albetia.app.R;
import com.albetia.app.common.WebViewActivity;
import com.albetia.common.print.BluetoothChecker;
import com.albetia.common.print.PrintService;
import com.albetia.common.print.PrinterConnectionChecker;
import com.albetia.common.print.PrinterManager;
import com.albetia.commonui.widget.CommonLine;

public class BluetoothSettingActivity extends BluetoothEventActivity {

    /**
     * Lets callers open this screen without building their own Intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, BluetoothSettingActivity.class);
        context.startActivity(intent);
    }

    @InjectView(R.id.printer_connect)
    CommonLine printerConnect;

    @InjectView(R.id.printer_buy)
    CommonLine printerBuy;

    @InjectView(R.id.print_test)
    Button printTest;

    @InjectView(R.id.help)
    View help;

    private BluetoothAdapter bluetoothAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_setting);
        // getDefaultAdapter returns null on a device without Bluetooth; the value is handed
        // unchanged to the checkers.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing on every start picks up changes made on the bind screen or in system settings
        // while this screen was hidden.
        refreshPrinterState();
    }

    /**
     * The checks run in order and the first one that fails decides the text. If Bluetooth is off,
     * the line shows "蓝牙未打开". If it is on but no printer is connected, it shows "未连接打印机". Both
     * cases hide the test button, so a test print can't be started without a printer.
     */
    private void refreshPrinterState() {
        if (!BluetoothChecker.isEnabled(bluetoothAdapter)) {
            printerConnect.setRightContent("蓝牙未打开");
            printTest.setVisibility(View.GONE);
            return;
        }
        if (!PrinterConnectionChecker.isConnected(this, bluetoothAdapter)) {
            printerConnect.setRightContent("未连接打印机");
            printTest.setVisibility(View.GONE);
            return;
        }
        printerConnect.setRightContent(getPrinterName() + "已绑定");
        printTest.setVisibility(View.VISIBLE);
        // The connect request is reached only after both checks have passed.
        PrinterManager.getInstance(getApplicationContext()).connect();
    }

    /**
     * Discovery, bonding, disconnect and error events leave the screen as it is; only connection
     * and state changes refresh it.
     */
    @Override
    public void onDeviceDiscovered(Intent intent) {

    }

    @Override
    public void onDeviceBound(Intent intent) {

    }


    @Override
    public void onDeviceConnected(Intent intent) {
        refreshPrinterState();
    }

    @Override
    public void onDeviceDisconnected(Intent intent) {

    }

    @Override
    public void onDeviceStateChanged(Intent intent) {
        refreshPrinterState();
    }

    @Override
    public void onDeviceError(Intent intent) {

    }

    /**
     * Falls back to "未知设备" when the bound name is null or empty, because TextUtils.isEmpty treats
     * both the same. So the label never starts with "null".
     */
    private String getPrinterName() {
        String name = PrinterConnectionChecker.getBoundDeviceName(this);
        if (TextUtils.isEmpty(name)) {
            name = "未知设备";
        }
        return name;
    }

    @OnClick(R.id.printer_connect)
    public void connectPrinter() {
        BluetoothBindActivity.start(this);
    }

    @OnClick(R.id.print_test)
    public void printTest() {
        // The service tells the request apart by the action string "action_print_test".
        Intent printIntent = new Intent(getApplicationContext(),
                PrintService.class);
        printIntent.setAction("action_print_test");
        startService(printIntent);
    }

    @OnClick(R.id.printer_buy)
    public void buyPrinter() {
        WebViewActivity.startActivity(this, null, "http://wap.koudaitong.com/v2/showcase/goods?alias=2xbgubmt8xu0l");
    }

    @OnClick(R.id.help)
    public void help() {
        // The positive button hands off to DialCallback; the negative button has no listener and
        // only closes the dialog.
        new AlertDialog.Builder(this)
                .setTitle("蓝牙连接问题？")
                .setMessage("拨打蓝牙技术支持客服热线：010-00000000")
                .setPositiveButton("继续拨打", new DialCallback(this))
                .setNegativeButton("取消", null)
                .show();
    }


}
