/*
 * Tests the home screen's order tab against a stub server. The Orders helpers set up a shop, place
 * customer orders and open the home on page 1, and the static helpers here reach the
 * OrderFragment's status pages by index. The tests cover the pending count and the empty state,
 * pages of 100 orders, pull-to-refresh restarting at the first page, the error state after the
 * server stops, and a timed background refresh whose new order survives loading the next page.
 */
package com.albetia.app.home.ui.fragment;

import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.albetia.app.R;
import com.albetia.app.home.ui.view.OrderListView;
import com.albetia.app.home.ui.view.Orders;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderFragmentTest {

    static OrderListView page(Host host, int i) {
        FragmentActivity home = (FragmentActivity) host.activity();
        // Finds the fragment in the realtabcontent container and returns its i-th status page. In
        // these tests index 0 holds pending orders and index 3 completed ones.
        return ((OrderFragment) home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent)).orderListTypes.get(i);
    }

    static RecyclerView list(Host host, int i) {
        return (RecyclerView) page(host, i).findViewById(R.id.recycler_view);
    }

    static TextView empty(Host host, int i) {
        return (TextView) page(host, i).findViewById(R.id.empty_layout);
    }

    /** 顾客0…顾客(n-1) 各下一单，再像通知那样打开订单页签 */
    static Host withOrders(StubServer server, String mobile, int n) throws Exception {
        for (int i = 0; i < n; i++) {
            // Each customer gets a numbered name, so every order is distinct.
            Orders.place(server, mobile, "顾客" + i, "");
        }
        return Orders.home(1);
    }

    @Test
    public void ordersTabListsPendingOrdersWithCount() throws Exception {
        StubServer server = Orders.shop("13800000601");
        Orders.place(server, "13800000601", "张先生", "");
        Host host = Orders.home(1);
        String shown = Orders.shown(host);
        assertTrue(shown, shown.contains("待处理(1)") && shown.contains("张先生"));
        host.tap("已完成");
        host.settle();
        // No order is completed, so the completed page shows its empty view with the empty-page
        // text.
        assertTrue(empty(host, 3).isShown());
        assertEquals("该页内容为空", empty(host, 3).getText().toString());
    }

    @Test
    public void bottomLoadsNextPagePullRestartsAndFailureShowsError() throws Exception {
        StubServer server = Orders.shop("13800000602");
        Host host = withOrders(server, "13800000602", 101);
        RecyclerView list = list(host, 0);
        // 101 orders fill a first page of 100. Scrolling far past the end loads the next page,
        // which holds the one remaining order.
        assertEquals(100, list.getAdapter().getItemCount());
        list.scrollBy(0, 1000000);
        host.settle();
        assertEquals(101, list.getAdapter().getItemCount());

        // Scrolls back to the top first so the drag counts as a pull. The refresh reloads only the
        // first page, so the count drops back to 100.
        list.scrollBy(0, -1000000);
        host.drag("refresh", 500);
        host.settle();
        assertEquals(100, list.getAdapter().getItemCount());
        list.scrollBy(0, 1000000);
        host.settle();
        assertEquals(101, list.getAdapter().getItemCount());

        // With the server stopped, the refresh fails: page 0 shows the error text in its empty
        // view, and a network-error toast appears.
        server.stop();
        list.scrollBy(0, -1000000);
        host.drag("refresh", 500);
        host.settle();
        assertEquals("出错了", empty(host, 0).getText().toString());
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
    }

    /** 满一页时来了新订单（服务 30 秒一查，列表换成查到的），再滑到底加载下一页：新订单还在列表里 */
    @Test
    public void nextPageAfterNewOrdersKeepsThem() throws Exception {
        StubServer server = Orders.shop("13800000603");
        Host host = withOrders(server, "13800000603", 100);
        RecyclerView list = list(host, 0);
        Orders.place(server, "13800000603", "新顾客", "");
        // Advances the clock 30 seconds and idles only the thread named RefreshOrderService. Its
        // periodic query then runs once and replaces the list, which now holds 101 orders.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            if ("RefreshOrderService".equals(looper.getThread().getName())) shadowOf(looper).idle();
        }
        host.settle();
        assertEquals(101, list.getAdapter().getItemCount());
        // Loads the next page after the refresh, then scrolls back up so the new customer's card
        // is on screen for shown() to find.
        list.scrollBy(0, 1000000);
        host.settle();
        list.scrollBy(0, -1000000);
        host.settle();
        assertTrue(Orders.shown(host).contains("新顾客"));
    }
}
