/*
 * Logs a merchant into the server from TestApp.server(), optionally creates the kitchen, posts
 * each dish spec, and opens screens through one Host. Every method relies on the server, mobile
 * and host set up here. rule calls verify itself before posting its price-off rule.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;

import com.albetia.TestApp;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;

/** 测试共用：在替身上登录一个商家、建厨房和菜品（“名称:价格”，再加“:招牌”为招牌菜），再像程序那样打开页面 */
final class Kitchen {
    final StubServer server;
    final String mobile;
    final Host host = new Host();

    Kitchen(String mobile, boolean withKitchen, String... dishes) throws Exception {
        this.mobile = mobile;
        server = TestApp.server();
        TestApp.loginAs(server, mobile);
        if (withKitchen) {
            TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"王家厨房\",\"address\":\"幸福路1号\",\"phone\":\"13900000000\"}");
        }
        for (String d : dishes) {
            // A spec splits on colons, and any third part marks the dish as main: "红烧肉:38:招牌"
            // posts main true, "米饭:2" posts main false. The price part goes into the JSON
            // unquoted.
            String[] p = d.split(":");
            TestApp.http(server, "POST", "/api/products", "{\"name\":\"" + p[0] + "\",\"price\":" + p[1] + ",\"supplyPerDay\":10,\"main\":" + (p.length > 2) + "}");
        }
    }

    /** 平台审核通过厨房（满减要求） */
    void verify() throws Exception {
        TestApp.http(server, "POST", "/stub/merchants/verify", "mobile=" + mobile + "&status=1");
    }

    /** 审核通过厨房，再加一条从 fromDays 天后到 toDays 天后的满减 */
    void rule(int price, int off, int fromDays, int toDays) throws Exception {
        verify();
        // Offsets are whole days in milliseconds from now, so fromDays -1 and toDays 1 give a rule
        // running from yesterday until tomorrow.
        long day = 86400000L, now = System.currentTimeMillis();
        TestApp.http(server, "POST", "/api/priceOffRules", "{\"price\":" + price + ",\"offPrice\":" + off
                + ",\"beginDate\":" + (now + fromDays * day) + ",\"endDate\":" + (now + toDays * day) + "}");
    }

    <T> T open(Class<T> screen) throws Exception {
        host.open(new Intent(RuntimeEnvironment.getApplication(), screen));
        host.settle();
        return screen.cast(host.activity());
    }
}
