/*
 * Tests the wallet tab. earn() runs whole orders through the stub, from merchant and dish setup to
 * confirm and finish. openMoneyTab() opens home on page 2, and the tests compare the amounts shown
 * with the orders placed. Banner tests place the banner list and switch in MobclickAgent config
 * params and advance the main looper in 8 s steps. clearParams removes both params after each test
 * so later tests see no banner.
 */
package com.albetia.app.home.ui.fragment;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MoneyFragmentTest {
    /**
     * Three entries, so the pager counts 3 and moves through items 0, 1 and 2.
     */
    private static final String BANNERS = "[{\"type\":9,\"title\":\"本周满减\"},{\"type\":0,\"title\":\"拍照申请\"},"
            + "{\"type\":0,\"title\":\"新功能\"}]";

    /** 商家（带 token）建厨房、上一道 price 元的菜；平台另一端下 n 个自提单（0 在线、1 现金），商家接单，顾客取餐完成 */
    public static void earn(StubServer server, double price, int n, int paymentMethod) throws Exception {
        String mobile = App.getApp().getUserInfo().getMobile();
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"小厨\"}");
        // The dish name carries the price, such as 菜12.5, so calls with different prices add
        // distinct dishes that items= can name.
        TestApp.http(server, "POST", "/api/products", "{\"name\":\"菜" + price + "\",\"price\":" + price + ",\"supplyPerDay\":999}");
        for (int i = 0; i < n; i++) {
            // items=name:1 orders one of that dish, and deliverMethod=1 makes it a pickup order.
            String order = TestApp.http(server, "POST", "/stub/orders", "mobile=" + mobile + "&name=张先生&phone=13900000000"
                    + "&deliverMethod=1&items=菜" + price + ":1&paymentMethod=" + paymentMethod);
            long id = TestApp.json(order).getJSONObject("data").getJSONObject("order").getLongValue("id");
            // Confirm is an app API call made with the merchant token. Finish is made through the
            // stub on the customer's side.
            TestApp.http(server, "POST", "/api/orders/" + id + "/confirm", null);
            TestApp.http(server, "POST", "/stub/orders/" + id + "/finish", null);
        }
    }

    /** 像收入推送那样打开首页的钱包页（show_page_num=2），等自动刷新跑完 */
    public static Host openMoneyTab() throws Exception {
        Host host = new Host();
        host.open(new Intent(RuntimeEnvironment.getApplication(), HomeTabActivity.class).putExtra("show_page_num", 2));
        host.settle();
        return host;
    }

    private static void waitMillis(Host host, long ms) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        host.settle();
    }

    @After
    public void clearParams() {
        MobclickAgent.setConfigParams("banner", null);
        MobclickAgent.setConfigParams("show_banner", null);
    }

    @Test
    public void showsAccountOnEveryShowAndOnPull() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000071");
        earn(server, 12.5, 2, 0);
        earn(server, 8, 1, 1);
        Host host = openMoneyTab();
        // Turnover 33.00 is 2 × 12.50 online plus 8.00 cash. The online 25.00 is waiting for
        // confirmation, and the cash 8.00 is the balance.
        assertEquals("33.00", TestApp.text(host, "turnover"));
        assertEquals("25.00", TestApp.text(host, "tv_wait_confirm"));
        assertEquals("8.00", TestApp.text(host, "tv_balance"));
        assertEquals("0.00", TestApp.text(host, "tv_withdraw"));

        earn(server, 10, 1, 0);
        host.drag("refresh", 500);
        host.settle();
        // One more 10.00 online order lifts turnover from 33.00 to 43.00 once the pull reloads.
        assertEquals("43.00", TestApp.text(host, "turnover"));

        host.tap("交易明细");
        host.settle();
        // This order finishes while the details screen covers the tab. The balance 8.00 + 1.25 =
        // 9.25 can only appear if returning reloads the account.
        earn(server, 1.25, 1, 1);
        host.back();
        host.settle();
        assertEquals("9.25", TestApp.text(host, "tv_balance"));
    }

    @Test
    public void bannerAdvancesEveryEightSecondsWithOneLoopAfterReturning() throws Exception {
        MobclickAgent.setConfigParams("banner", BANNERS);
        MobclickAgent.setConfigParams("show_banner", "1");
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000072");
        Host host = openMoneyTab();
        ViewPager pager = (ViewPager) host.find("pager");
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(host.find("indicator").isShown());
        waitMillis(host, 8000);
        assertEquals(1, pager.getCurrentItem());

        host.tap("交易明细");
        host.settle();
        waitMillis(host, 8000);   // 页面停着时横幅不走
        host.back();
        host.settle();
        waitMillis(host, 8000);
        // Item 2 shows that the 8 s on the details screen moved nothing and the 8 s after
        // returning moved exactly one item.
        assertEquals(2, pager.getCurrentItem());
    }

    @Test
    public void bannerHiddenUnlessShowBannerIsOne() throws Exception {
        MobclickAgent.setConfigParams("banner", BANNERS);
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000073");
        Host host = openMoneyTab();
        // Without show_banner set to "1", the banner view is absent, yet the account still loads
        // with zero turnover.
        assertNull(host.find("banner"));
        assertEquals("0.00", TestApp.text(host, "turnover"));
    }
}
