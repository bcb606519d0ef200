/*
 * Robolectric tests of the kitchen tab when the saved version is 1. Each test logs one merchant in
 * against a stub server, creates a kitchen with one dish, launches the app, closes the version
 * guide with back, and then drives the UI through Host. The first test adds notices, places orders
 * for today and tomorrow, confirms and finishes one, then relaunches to check the counts, the
 * income, the notice pager and that the guide showed only once. The other tests check that the
 * status dialog updates both the server and the page, and that each grid entry opens its screen
 * and the counts reload on return.
 */
package com.albetia.app.home.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.albetia.TestApp;
import com.albetia.app.AppInstance;
import com.albetia.app.merchant.ui.EventActivity;
import com.albetia.app.merchant.ui.MerchantActivity;
import com.albetia.app.merchant.ui.ProductListActivity;
import com.albetia.app.setting.CommentActivity;
import com.albetia.commonui.widget.GuideDialog;
import com.albetia.model.ServerSetting;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.albetia.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NewKitchenFragmentTest {
    /**
     * Every login and stub order uses this one mobile, so the stub server ties the orders to the
     * kitchen of the logged-in merchant.
     */
    private static final String MOBILE = "13800000021";

    /** 开一个有一道菜的厨房，保存新版（1），从启动页进入首页，用返回关掉新版引导 */
    private static Host openHome(StubServer server) throws Exception {
        TestApp.loginAs(server, MOBILE);
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"王阿姨厨房\"}");
        TestApp.http(server, "POST", "/api/products", "{\"name\":\"红烧肉\",\"price\":20,\"supplyPerDay\":10}");
        // Must run before launch, so the home screen reads the saved version when it is built.
        new ServerSetting().saveVersion(1);
        Host host = new Host();
        host.launch();
        host.settle();
        // The guide dialog covers the home screen, so without this back the later taps and reads
        // would hit the dialog instead of the tab.
        host.back();   // 先用返回关掉盖在首页上的新版引导
        host.settle();
        return host;
    }

    /**
     * Places a stub order of one dish for the shared mobile, with the given expected-delivery time
     * in millis and delivery method. It returns the new order's id, read from data.order.id in the
     * JSON reply.
     */
    private static long order(StubServer server, long expect, int deliverMethod) throws Exception {
        String reply = TestApp.http(server, "POST", "/stub/orders", "mobile=" + MOBILE + "&name=张先生&phone=13900000000"
                + "&address=幸福路18号&items=红烧肉:1&deliverMethod=" + deliverMethod + "&expectDate=" + expect);
        return TestApp.json(reply).getJSONObject("data").getJSONObject("order").getLongValue("id");
    }

    private static NewKitchenFragment kitchen(Host host) {
        // Assumes the first fragment in the support manager is the kitchen fragment.
        return (NewKitchenFragment) ((FragmentActivity) host.activity()).getSupportFragmentManager().getFragments().get(0);
    }

    /** 新版时厨房 tab 是新版首页：名称、状态、今明两日订单、今日收入、滚动公告，新版引导只出一次 */
    @Test
    public void newVersionKitchenTabShowsTheDay() throws Exception {
        StubServer server = TestApp.server();
        // The notices are posted before the home opens, so the notice pager loads them.
        TestApp.http(server, "POST", "/stub/notices", "title=端午节放假通知");
        TestApp.http(server, "POST", "/stub/notices", "title=满减活动上线");
        Host host = openHome(server);
        long now = System.currentTimeMillis();
        long id = order(server, now, 1);
        // Adding 86400000 ms (24 hours) dates this order tomorrow, which leaves one order for each
        // day.
        order(server, now + 86400000L, 0);
        // Confirming and then finishing the today order makes it count as income: one dish at 20
        // gives ￥20.
        TestApp.http(server, "POST", "/api/orders/" + id + "/confirm", "{}");
        TestApp.http(server, "POST", "/stub/orders/" + id + "/finish", "");
        // Back followed by a relaunch makes the home load again and show the orders placed after
        // it first opened.
        host.back();
        host.launch();
        host.settle();

        assertEquals("王阿姨厨房", text(host, "title"));
        assertNull(host.find("title_left_area"));   // 首页的标题栏没有返回
        assertEquals("营业中", text(host, "merchant_status"));
        assertEquals("1", text(host, "today_order"));
        assertEquals("1", text(host, "tomorrow_order"));
        assertEquals("￥20", text(host, "today_income"));
        assertTrue(host.texts().contains("满减活动上线"));
        // Advancing the main looper 3000 ms lets the notice pager move on once, from item 0 to
        // item 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, kitchen(host).mPager.getCurrentItem());

        // Counts guide dialogs over the whole test, including the relaunch. A count of 1 shows the
        // guide is not shown again after it was dismissed.
        int guides = 0;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            guides += d instanceof GuideDialog ? 1 : 0;
        }
        assertEquals(1, guides);
        assertTrue(AppInstance.getInstance().getSettings().isShowNewVersionGuide());
    }

    /** 更改状态：选“繁忙中”，服务器与页面都变 */
    @Test
    public void statusDialogSendsTheChosenStatus() throws Exception {
        StubServer server = TestApp.server();
        Host host = openHome(server);
        host.tap("status_change");
        host.settle();
        host.tap("繁忙中");
        host.settle();
        assertEquals("繁忙中", text(host, "merchant_status"));
        String merchant = TestApp.http(server, "GET", "/api/merchants/products", null);
        // Reads the merchant back from the server; the stub stores the busy choice as
        // businessStatus 3.
        assertEquals(3, TestApp.json(merchant).getJSONObject("data").getJSONObject("merchant").getIntValue("businessStatus"));
    }

    /** 格子打开厨房资料、菜品、评论、活动；回到首页时重新加载 */
    @Test
    public void gridOpensScreensAndHomeReloadsOnReturn() throws Exception {
        StubServer server = TestApp.server();
        Host host = openHome(server);
        // Parallel arrays, matched by index: each grid item id and the activity class it must
        // open.
        String[] items = {"kitchen_edit_shop_info", "kitchen_edit_product", "kitchen_manage_comment", "kitchen_merchant_event"};
        Class<?>[] screens = {MerchantActivity.class, ProductListActivity.class, CommentActivity.class, EventActivity.class};
        for (int i = 0; i < items.length; i++) {
            // Lets the delayed main-looper work from the previous round run before the next tap.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            host.tap(items[i]);
            host.settle();
            Activity screen = host.activity();
            assertEquals(screens[i], screen.getClass());
            // The order is placed while the other screen is in front. After that screen finishes,
            // the home must reload, so after round i the today count is i + 1.
            order(server, System.currentTimeMillis(), 0);
            screen.finish();
            host.settle();
            assertEquals(String.valueOf(i + 1), text(host, "today_order"));
        }
    }
}
