/*
 * Tests the transaction list reached from the money tab. openTransactions reuses
 * MoneyFragmentTest.openMoneyTab and taps 交易明细, and earn from the same test seeds the stub server
 * with income. Each test logs its own mobile in and seeds data before opening the screen, so every
 * list starts from known flows.
 */
package com.albetia.app.setting;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.albetia.app.home.ui.fragment.MoneyFragmentTest.earn;
import static com.albetia.app.home.ui.fragment.MoneyFragmentTest.openMoneyTab;
import static com.albetia.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TransactionActivityTest {

    private static Host openTransactions() throws Exception {
        Host host = openMoneyTab();
        host.tap("交易明细");
        host.settle();
        assertTrue(host.activity() instanceof TransactionActivity);
        return host;
    }

    /**
     * Resolves a colour resource so it can be compared with TextView.getCurrentTextColor.
     */
    private static int color(int id) {
        return App.getApp().getResources().getColor(id);
    }

    @Test
    public void listsFlowsByPageWithLoadMoreAndPull() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000081");
        earn(server, 12.5, 31, 0);
        Host host = openTransactions();
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        // The first page holds 30 rows. Scrolling far past the end loads the next page, which
        // holds the one row left, giving 31.
        assertEquals(30, list.getAdapter().getItemCount());
        list.scrollBy(0, 100000);
        host.settle();
        assertEquals(31, list.getAdapter().getItemCount());

        earn(server, 3, 1, 1);
        list.scrollToPosition(0);
        host.settle();
        host.drag("refresh", 500);
        host.settle();
        // Pull to refresh reloads only the first page, so the count drops back to 30, and the new
        // 3 yuan flow appears as +3元.
        assertEquals(30, list.getAdapter().getItemCount());
        assertTrue(host.find("+3元") != null);
    }

    @Test
    public void incomeIsRedWithPlusAndFeeGreyWithMinus() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000082");
        earn(server, 20, 0, 0);
        // Places one 20.0 dish with a delivery price of 5. It then walks the order through
        // confirm, delivery group 2, a courier set and cleared, and finish. The finished order
        // gives a +25 income row (20 + 5) and a -5 fee row.
        String order = TestApp.http(server, "POST", "/stub/orders", "mobile=13800000082&name=张先生&phone=13900000000"
                + "&address=幸福路18号&items=菜20.0:1&deliverPrice=5&paymentMethod=0");
        long id = TestApp.json(order).getJSONObject("data").getJSONObject("order").getLongValue("id");
        TestApp.http(server, "POST", "/api/orders/" + id + "/confirm", null);
        TestApp.http(server, "POST", "/api/orders/" + id + "/deliverGroup/2", null);
        TestApp.http(server, "POST", "/stub/orders/" + id + "/courier", "deliveryManName=李师傅&deliveryManMobile=13700000000");
        TestApp.http(server, "POST", "/stub/orders/" + id + "/courier", "");
        TestApp.http(server, "POST", "/stub/orders/" + id + "/finish", null);
        Host host = openTransactions();
        assertEquals(color(R.color.red_ff460d), ((TextView) host.find("+25元")).getCurrentTextColor());
        assertEquals(color(R.color.grey_949596), ((TextView) host.find("-5元")).getCurrentTextColor());
    }

    @Test
    public void showsEmptyThenErrorWhenServerIsGone() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000083");
        Host host = openTransactions();
        assertEquals("该页内容为空", text(host, "empty_layout"));
        // With the server stopped the refresh fails, so the same empty_layout switches from the
        // empty text to the error text and the network toast shows.
        server.stop();
        host.drag("refresh", 500);
        host.settle();
        assertEquals("出错了", text(host, "empty_layout"));
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
    }
}
