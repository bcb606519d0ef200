/*
 * Helpers for the kitchen tests. open() starts the stub, logs a mobile in and posts a merchant and
 * dishes through the app's REST paths. dishOf() and merchant() read the stub's state back, while
 * shown() and tab() read what the UI holds. The readers send the token stored by loginAs, so
 * open() must have run first.
 */
package com.albetia.app.home;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.fastjson.JSONObject;
import com.albetia.TestApp;
import com.albetia.app.R;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

/** 厨房测试共用：在替身上备好商家的厨房和菜品 */
public final class Kitchens {

    /** 登录 mobile；name 不为空时先建好厨房（工作日午餐、晚餐），再加上菜品 */
    public static StubServer open(String mobile, String name, String... dishes) throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, mobile);
        if (name != null) {
            // Two hour ranges and seven day flags (five ones, then two zeros) give the weekday
            // lunch and dinner text the kitchen screen is checked for.
            TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"" + name + "\",\"businessHours\":\"10:00-13:00,17:00-20:00\","
                    + "\"businessDayPerWeek\":\"1,1,1,1,1,0,0\"}");
        }
        for (String dish : dishes) {
            TestApp.http(server, "POST", "/api/products", dish);
        }
        return server;
    }

    public static String dish(String name, double price, String pictures) {
        // The price is concatenated as a Java double, so 28 is sent as 28.0 and 32.5 as 32.5.
        return "{\"name\":\"" + name + "\",\"price\":" + price + ",\"supplyPerDay\":10,\"pictures\":\"" + pictures + "\"}";
    }

    /** 替身上的菜品（removed 为 true 时是回收站里的） */
    public static JSONObject dishOf(StubServer server, String name, boolean removed) throws Exception {
        // A page size of 500 fetches every product at once, so the name search sees all dishes. It
        // returns null when no name matches.
        JSONObject k = TestApp.json(TestApp.http(server, "GET", "/api/merchants/products" + (removed ? "/removed" : "") + "?page=0&size=500", null))
                .getJSONObject("data");
        for (Object p : k.getJSONArray("products")) {
            if (name.equals(((JSONObject) p).getString("name"))) return (JSONObject) p;
        }
        return null;
    }

    public static JSONObject merchant(StubServer server) throws Exception {
        // Size 1 is enough because only the merchant object next to the list is read.
        return TestApp.json(TestApp.http(server, "GET", "/api/merchants/products?page=0&size=1", null)).getJSONObject("data")
                .getJSONObject("merchant");
    }

    /** 屏幕上的文字（含新提示），一行一项 */
    public static String shown(Host host) {
        return String.join("\n", host.texts());
    }

    public static Fragment tab(FragmentActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }
}
