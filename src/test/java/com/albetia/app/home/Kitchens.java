package com.albetia.app.home;

import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 厨房测试共用：在替身上备好商家的厨房和菜品，再像用户那样从启动页进首页 */
public final class Kitchens {

    /** 以当前登录商家的身份（如在另一台手机上）发 JSON 请求，返回 data */
    public static Object api(StubServer server, String method, String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("X-Auth-Token", App.getApp().getUserInfo().getToken());
        if (json != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            c.getOutputStream().write(json.getBytes("UTF-8"));
        }
        return JSON.parseObject(new String(read(c.getInputStream()), "UTF-8")).get("data");
    }

    public static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) bytes.write(buf, 0, n);
        return bytes.toByteArray();
    }

    /** 登录 mobile；name 不为空时先建好厨房（工作日午餐、晚餐），再加上菜品 */
    public static StubServer open(String mobile, String name, String... dishes) throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, mobile);
        if (name != null) {
            api(server, "POST", "/api/merchants", "{\"name\":\"" + name + "\",\"businessHours\":\"10:00-13:00,17:00-20:00\","
                    + "\"businessDayPerWeek\":\"1,1,1,1,1,0,0\"}");
        }
        for (String dish : dishes) {
            api(server, "POST", "/api/products", dish);
        }
        return server;
    }

    public static String dish(String name, double price, String pictures) {
        return "{\"name\":\"" + name + "\",\"price\":" + price + ",\"supplyPerDay\":10,\"pictures\":\"" + pictures + "\"}";
    }

    /** 替身上的菜品（removed 为 true 时是回收站里的） */
    public static JSONObject dishOf(StubServer server, String name, boolean removed) throws Exception {
        JSONObject k = (JSONObject) api(server, "GET", "/api/merchants/products" + (removed ? "/removed" : "") + "?page=0&size=500", null);
        for (Object p : k.getJSONArray("products")) {
            if (name.equals(((JSONObject) p).getString("name"))) return (JSONObject) p;
        }
        return null;
    }

    public static JSONObject merchant(StubServer server) throws Exception {
        return ((JSONObject) api(server, "GET", "/api/merchants/products?page=0&size=1", null)).getJSONObject("merchant");
    }

    /** 从启动页进首页（已登录时 LoginActivity 交给 HomeManager.gotohome） */
    public static Host home() throws Exception {
        Host host = new Host();
        host.launch();
        host.settle();
        return host;
    }

    /** 屏幕上的文字（含新提示），一行一项 */
    public static String shown(Host host) {
        return String.join("\n", host.texts());
    }

    public static Fragment tab(FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    /** 等上一次刷新的头部收起，再用手指往下拉、松开 */
    public static void pull(Host host) throws Exception {
        host.settle();
        View ptr = host.find("refresh");
        long t = SystemClock.uptimeMillis();
        float x = ptr.getWidth() / 2f;
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int y = 30; y <= 600; y += 30) {
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
        host.settle();
    }
}
