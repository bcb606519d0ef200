/*
 * Robolectric tests of the Bluetooth printer settings screen and the print service. setUp resets
 * the PrinterManager singleton, grants the Bluetooth permissions and fakes an enabled adapter with
 * one bonded printer. Each test then binds or picks that printer and inspects what reached the
 * printer socket, which printedText reads from the shadow socket's output sink as GBK text. The
 * status row, bind screen, help call and buy page are checked through the screen, and the test,
 * order and raw-byte prints are checked through the service.
 */
package com.albetia.app.setting;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.albetia.api.vo.Order;
import com.albetia.api.vo.OrderDetail;
import com.albetia.api.vo.OrderItem;
import com.albetia.common.print.PrintService;
import com.albetia.common.print.PrinterManager;
import com.albetia.start.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BluetoothPrinterTest {
    /**
     * Application of the current test, used for intents, shadows and the PrinterManager instance.
     */
    private Application app;
    private BluetoothAdapter adapter;
    /**
     * The single bonded device that every test binds and prints to.
     */
    private BluetoothDevice printer;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // 单例活过一个测试，会拿着上一个测试的 Application
        ReflectionHelpers.setStaticField(PrinterManager.class, "mInstance", null);
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        printer = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(printer).setName("GP-58");
        shadowOf(printer).setBondState(BluetoothDevice.BOND_BONDED);
        // The bonded set holds only this printer, so the bind screen lists just it.
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(printer)));
    }

    @Test
    public void statusRowFollowsBluetoothAndTheBoundPrinter() throws Exception {
        // The screen opens with Bluetooth off, so it shows the Bluetooth-off text and no test
        // print button.
        shadowOf(adapter).setEnabled(false);
        Host host = new Host();
        host.open(new Intent(app, BluetoothSettingActivity.class));
        host.settle();
        assertNotNull(host.find("蓝牙未打开"));
        assertNull(host.find("打印测试"));

        shadowOf(adapter).setEnabled(true);
        // After the adapter is enabled, the state change broadcast makes the screen show the
        // not-connected text.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED));
        host.settle();
        assertNotNull(host.find("未连接打印机"));

        host.tap("printer_connect");
        host.settle();
        assertTrue(host.activity() instanceof BluetoothBindActivity);
        // The bind list row text is the device name and address on two lines. Tapping it binds the
        // printer and returns to the settings screen.
        host.tap("GP-58\n00:11:22:33:44:55");
        host.settle();
        assertTrue(host.activity() instanceof BluetoothSettingActivity);
        assertNotNull(host.find("GP-58已绑定"));
        assertNotNull(host.find("打印测试"));

        host.tap("help");
        host.settle();
        host.tap("继续拨打");
        host.settle();
        // host.outside records intents that leave the app. The last one is the dial intent sent
        // after confirming the help dialog.
        assertEquals("tel:010-00000000", host.outside.get(host.outside.size() - 1).getDataString());
        host.tap("printer_buy");
        host.settle();
        assertTrue(host.activity() instanceof com.albetia.app.common.WebViewActivity);
    }

    @Test
    public void testPrintFromTheScreenReachesThePrinterSocket() throws Exception {
        PrinterManager.getInstance(app).bind(printer.getAddress(), printer.getName());
        Host host = new Host();
        host.open(new Intent(app, BluetoothSettingActivity.class));
        host.settle();
        host.tap("打印测试");
        // The tap only starts the print service, so the started intent is taken from the shadow
        // and handled by hand.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals("action_print_test", started.getAction());
        // handleIntent runs the service work on this thread, so the bytes are already in the
        // socket when printedText reads them.
        Robolectric.buildIntentService(PrintService.class, started).handleIntent();
        String printed = printedText();
        assertTrue(printed, printed.contains("合计"));
    }

    @Test
    public void orderPrintHoldsTheOrderLinesAndRawBytesPassThrough() throws Exception {
        PrinterManager.getInstance(app).bind(printer.getAddress(), printer.getName());
        OrderItem item = new OrderItem();
        item.setName("红烧肉");
        item.setQuantity(2);
        item.setAmount(36.0);
        OrderDetail detail = new OrderDetail();
        detail.setOrder(new Order());
        detail.setItems(Arrays.asList(item));
        // action_print_order carries an OrderDetail with a bare Order and one item under
        // print_extra.
        Intent intent = new Intent(app, PrintService.class).setAction("action_print_order").putExtra("print_extra", detail);
        Robolectric.buildIntentService(PrintService.class, intent).handleIntent();
        assertTrue(printedText().contains("红烧肉"));

        intent = new Intent(app, PrintService.class).setAction("action_print").putExtra("print_extra", new byte[]{0x1b, 0x40});
        Robolectric.buildIntentService(PrintService.class, intent).handleIntent();
        // printedText consumes what it reads, so the order text read above is gone and only the
        // two raw bytes remain, sent unchanged.
        assertEquals("\u001b@", printedText());
    }

    /** 打印机的套接字收到的字节（GBK） */
    private String printedText() throws Exception {
        BluetoothSocket socket = ReflectionHelpers.getField(PrinterManager.getInstance(app), "mSocket");
        InputStream sink = shadowOf(socket).getOutputStreamSink();
        // The buffer is sized to the bytes available now and filled by one read.
        byte[] bytes = new byte[sink.available()];
        sink.read(bytes);
        return new String(bytes, "GBK");
    }
}
