package com.albetia.start;

import android.os.Looper;

import com.albetia.app.DebugSwitch;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * 启动程序在宿主里做的事：启动 REST 替身并用应用自己的本地 API 设置指向它，
 * 打开启动页、列出文字、存 PNG，然后执行标准输入里的命令
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {

    @Test
    public void run() throws Exception {
        StubServer server = StubServer.start(Integer.getInteger("start.port", 0));
        System.out.println("[server] " + server.getBaseUrl());
        DebugSwitch.setLocalApi(server.getBaseUrl());
        DebugSwitch.setApiType(DebugSwitch.API_LOCAL);
        Host host = new Host();
        host.launch();
        host.settle();
        print(host);
        String png = System.getProperty("start.png", "target/start.png");
        host.png(png);
        System.out.println("[png] " + png);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        long clock = System.currentTimeMillis();
        while ((line = in.readLine()) != null) {
            clock = advance(clock);
            String[] cmd = line.trim().split("\\s+", 3);
            try {
                switch (cmd[0]) {
                    case "tap": host.tap(line.trim().substring(4)); break;
                    case "type": host.type(cmd[1], cmd.length > 2 ? cmd[2] : ""); break;
                    case "back": host.back(); break;
                    case "wait": Thread.sleep(Long.parseLong(cmd[1])); clock = advance(clock); break;
                    case "png": host.png(cmd[1]); break;
                    case "show": case "": break;
                    default: System.out.println("命令: tap 文字|id名[#第几个], type id名 文字, back, wait 毫秒, show, png 文件");
                }
            } catch (Exception e) {
                System.out.println("[error] " + e);
            }
            host.settle();
            if (host.activity() == null) {
                System.out.println("[exit] 所有页面已关闭");
                return;
            }
            print(host);
        }
    }

    /** 主线程的钟跟着真实时间走，像设备上一样（验证码倒计时、延时的任务）；Robolectric 的钟自己不走 */
    private static long advance(long since) {
        long now = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - since));
        return now;
    }

    private void print(Host host) {
        System.out.println("----");
        for (String text : host.texts()) {
            System.out.println(text);
        }
    }
}
