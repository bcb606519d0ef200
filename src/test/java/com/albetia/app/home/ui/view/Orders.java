/*
 * Shared helpers for the order tests. shop() logs a merchant in and creates a kitchen and a dish,
 * and place() makes a customer order through the stub endpoint; call shop first so the orders
 * belong to that kitchen. home() opens HomeTabActivity on a given page, as a notification would,
 * and card() finds the list card that shows a given text.
 */
package com.albetia.app.home.ui.view;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albetia.TestApp;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;

/** 订单测试共用：商家登录并（以自己的 token）建好厨房和菜；顾客经替身下单；像通知那样打开首页的订单页签 */
public final class Orders {

    public static StubServer shop(String mobile) throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, mobile);
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"小厨\"}");
        // A daily supply of 500 leaves room for tests that place 101 orders of two portions each,
        // 202 in all.
        TestApp.http(server, "POST", "/api/products", "{\"name\":\"红烧肉\",\"price\":20,\"supplyPerDay\":500}");
        return server;
    }

    /** 顾客下两份红烧肉（配送费 5 元）；more 是另加的表单项，如 "&distance=2500" */
    public static long place(StubServer server, String mobile, String name, String more) throws Exception {
        // The name and the extra fields are appended as they are, with no encoding, so more must
        // already start with & and be valid form text.
        String reply = TestApp.http(server, "POST", "/stub/orders", "mobile=" + mobile + "&name=" + name
                + "&phone=13900000000&address=幸福路18号&items=红烧肉:2&deliverPrice=5" + more);
        return TestApp.json(reply).getJSONObject("data").getJSONObject("order").getLongValue("id");
    }

    public static Host home(int page) throws Exception {
        Host host = new Host();
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeTabActivity.class)
                .putExtra(HomeTabActivity.SHOW_PAGE_NUM, page));
        host.settle();
        return host;
    }

    public static String shown(Host host) {
        return String.join("\n", host.texts());
    }

    /** 各页列表里显示着 text 的那张卡片 */
    public static View card(View root, String text) {
        // Matches the text exactly, then climbs the parents until reaching the direct child of a
        // RecyclerView, which is the card. The text must be shown only inside a list for this
        // climb to end.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            while (!(root.getParent() instanceof RecyclerView)) {
                root = (View) root.getParent();
            }
            return root;
        }
        // Searches depth-first in child order and returns the first match, or null when no view
        // shows the text.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = card(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
