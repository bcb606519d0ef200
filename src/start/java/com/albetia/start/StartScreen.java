/*
 * The whole session as one Robolectric test. It starts the REST stub, points the app's local API
 * setting at it, launches the app, settles, prints the screen and saves a PNG. It then reads
 * commands from standard input until end of input. Each command runs against one Host, then the
 * host settles and the screen is printed again. Between commands the main looper clock is moved by
 * the real time that passed.
 */
package com.albetia.start;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.albetia.app.DebugSwitch;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动程序在宿主里做的事：启动 REST 替身并用应用自己的本地 API 设置指向它，
 * 打开启动页、列出文字、存 PNG，然后执行标准输入里的命令
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w412dp-h915dp")   // 手机大小的屏幕：订单页的四个页签和两张订单卡片都放得下
public class StartScreen {
    /** 蓝牙打印机收到的字节（bluetooth 命令之后） */
    private static InputStream printer;

    @Test
    public void run() throws Exception {
        // Uses the start.port system property, or 0 when it is not set.
        StubServer server = StubServer.start(Integer.getInteger("start.port", 0));
        System.out.println("[server] " + server.getBaseUrl());
        // Both settings are made before launch, so the first requests already go to the stub.
        DebugSwitch.setLocalApi(server.getBaseUrl());
        DebugSwitch.setApiType(DebugSwitch.API_LOCAL);
        Host host = new Host();
        host.launch();
        host.settle();
        print(host);
        // The start.png property gives the path, with target/start.png as the default.
        String png = System.getProperty("start.png", "target/start.png");
        host.png(png);
        System.out.println("[png] " + png);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        // Real time at which the looper clock was last brought up to date.
        long clock = System.currentTimeMillis();
        while ((line = in.readLine()) != null) {
            // Time spent waiting for input counts too, so countdowns and delayed tasks run out as
            // they would on a phone.
            clock = advance(clock);
            // At most three parts, so the last argument keeps its spaces.
            String[] cmd = line.trim().split("\\s+", 3);
            try {
                switch (cmd[0]) {
                    case "tap":
                        // Two numbers mean a screen point. Anything else is text or an id name,
                        // taken whole after "tap ", spaces included.
                        if (line.trim().matches("tap \\d+ \\d+")) {
                            host.touch(Integer.parseInt(cmd[1]), Integer.parseInt(cmd[2]));
                        } else {
                            host.tap(line.trim().substring(4));
                        }
                        break;
                    // With no text the field is emptied.
                    case "type": host.type(cmd[1], cmd.length > 2 ? cmd[2] : ""); break;
                    case "back": host.back(); break;
                    // Sleeps in real time, then moves the clock by the time slept.
                    case "wait": Thread.sleep(Long.parseLong(cmd[1])); clock = advance(clock); break;
                    case "png": host.png(cmd[1]); break;
                    // 桌面图标：应用还有页面时只是回到前台
                    case "launch": if (host.activity() == null) host.launch(); break;
                    case "open": host.open(declared(cmd[1])); break;
                    // A pull is a 400 px downward drag.
                    case "pull": host.drag(cmd[1], 400); break;
                    case "drag": host.drag(cmd[1], Integer.parseInt(cmd[2])); break;
                    // Everything after "push " is the JSON.
                    case "push": Host.push(line.trim().substring(5)); break;
                    case "geo": geo(Double.parseDouble(cmd[1]), Double.parseDouble(cmd[2])); break;
                    case "pick": host.pick(new File(cmd[1])); break;
                    // Opens the saved intent of the last notification that texts reported; nothing
                    // is there until one has been printed.
                    case "notification": host.open(shadowOf(host.notification.contentIntent).getSavedIntent()); break;
                    case "bluetooth": bluetooth(cmd[1], cmd[2]); break;
                    case "show": case "": break;
                    default: System.out.println("命令: tap 文字|id名[#第几个], tap X Y, type id名 文字, back, wait 毫秒, show, png 文件, launch, "
                            + "open 类名, pull id名, drag id名 像素, push JSON, geo 纬度 经度, pick 图片文件, notification, bluetooth 名字 地址");
                }
            } catch (Exception e) {
                // A failing command is printed and the session goes on; settle and the screen
                // listing still run.
                System.out.println("[error] " + e);
            }
            host.settle();
            if (host.activity() == null) {
                System.out.println("[exit] 所有页面已关闭（launch 重新打开）");
            }
            print(host);
            // settle 已让钟走过它用掉的时间
            clock = System.currentTimeMillis();
        }
    }

    /** 像 am start -n 那样：只开清单里声明的页面 */
    private static Intent declared(String className) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent().setClassName(app, className);
        // Rejects a class name the manifest does not declare, so open never builds an activity
        // that was not declared.
        if (app.getPackageManager().resolveActivity(intent, 0) == null) {
            throw new IllegalArgumentException("清单里没有: " + className);
        }
        return intent;
    }

    /** 像模拟器的 geo fix：GPS 与网络定位都得到这个位置 */
    private static void geo(double lat, double lng) {
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Application.LOCATION_SERVICE);
        // Both providers receive a location at the same point and time, so listeners on either one
        // get an update.
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            Location location = new Location(provider);
            location.setLatitude(lat);
            location.setLongitude(lng);
            location.setTime(System.currentTimeMillis());
            location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
            shadowOf(lm).simulateLocation(location);
        }
    }

    /**
     * 像手机的系统设置：允许应用用附近的设备，打开蓝牙（广播新的状态），与一台设备配对。
     * 应用写进蓝牙套接字的内容逐行打印出来（GBK 文字，控制字节记成 <十六进制>）；Robolectric 给所有 RFCOMM 套接字的是同一个
     */
    private static void bluetooth(String name, String address) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Grants the runtime permissions newer Android needs before the app can list or connect to
        // devices.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The state broadcast is sent only when bluetooth was actually off, so a second call does
        // not send it again.
        if (!adapter.isEnabled()) {
            shadowOf(adapter).setEnabled(true);
            app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
                    .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, BluetoothAdapter.STATE_OFF)
                    .putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        shadowOf(device).setName(name);
        shadowOf(device).setBondState(BluetoothDevice.BOND_BONDED);
        // The new bonded set is the earlier devices plus this one, so several bluetooth commands
        // add up.
        Set<BluetoothDevice> bonded = new HashSet<>(adapter.getBondedDevices());
        bonded.add(device);
        shadowOf(adapter).setBondedDevices(bonded);
        // Only the first call starts a reader. All RFCOMM sockets share one sink, so one thread
        // sees everything the app prints.
        if (printer == null) {
            printer = shadowOf(device.createRfcommSocketToServiceRecord(UUID.randomUUID())).getOutputStreamSink();
            Thread reader = new Thread(StartScreen::printLines);
            // As a daemon thread the reader never keeps the JVM running.
            reader.setDaemon(true);
            reader.start();
        }
    }

    /** 不停地读打印机收到的字节，每到换行打印一行 */
    private static void printLines() {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        try {
            while (true) {
                // Polls available so the thread never blocks on read. With nothing there it sleeps
                // 50 ms and checks again.
                int b = printer.available() > 0 ? printer.read() : -1;
                if (b < 0) {
                    Thread.sleep(50);
                } else if (b != '\n') {
                    line.write(b);
                } else {
                    StringBuilder text = new StringBuilder();
                    // The line is decoded as GBK. Characters below 0x20 are written as two hex
                    // digits, so an ESC byte shows as <1b>.
                    for (char c : line.toString("GBK").toCharArray()) {
                        text.append(c < 0x20 ? String.format("<%02x>", (int) c) : String.valueOf(c));
                    }
                    System.out.println("[printer] " + text);
                    line.reset();
                }
            }
        } catch (Exception e) {
            System.out.println("[printer] " + e);
        }
    }

    /** 主线程的钟跟着真实时间走，像设备上一样（验证码倒计时、延时的任务）；Robolectric 的钟自己不走 */
    private static long advance(long since) {
        // Since 1000 and now 1350 moves the looper 350 ms, running every task due in that window,
        // and returns 1350 as the next starting point.
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - since));
        return now;
    }

    /**
     * The "----" line starts each screen listing in the output.
     */
    private void print(Host host) {
        System.out.println("----");
        for (String text : host.texts()) {
            System.out.println(text);
        }
    }
}
