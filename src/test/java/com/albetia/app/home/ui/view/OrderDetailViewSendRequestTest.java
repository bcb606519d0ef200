/*
 * Tests the order card's action button. Two tests drive real cards on the order tab through the
 * stub server and find each card by the customer name it shows. A third test binds a table of
 * statuses into one reused view. The h1600dp qualifier gives a tall window, so the cards the tests
 * look up are laid out. The flow covers the distance warning on confirm, choosing and then
 * changing the delivery group, starting delivery, cancelling, and the two call dialogs.
 */
package com.albetia.app.home.ui.view;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.albetia.api.vo.Order;
import com.albetia.app.R;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class OrderDetailViewSendRequestTest {

    private Host host;

    /**
     * Searches the current activity's whole decor view, so a card is found only while its name is
     * displayed in a list.
     */
    private View card(String name) {
        return Orders.card(host.activity().getWindow().getDecorView(), name);
    }

    /**
     * Clicks the child with this id inside the named card, then settles.
     */
    private void tap(String name, int id) throws Exception {
        card(name).findViewById(id).performClick();
        host.settle();
    }

    private String button(String name) {
        return ((TextView) card(name).findViewById(R.id.send_request)).getText().toString();
    }

    @Test
    public void confirmChooseChangeStartAndCancel() throws Exception {
        StubServer server = Orders.shop("13800000621");
        // The extra form field makes the first order 2500 away and the second 800; only the far
        // one gets the out-of-range warning on confirm.
        Orders.place(server, "13800000621", "李先生", "&distance=2500");
        Orders.place(server, "13800000621", "王女士", "&distance=800");
        host = Orders.home(1);

        tap("李先生", R.id.send_request);
        assertTrue(Orders.shown(host).contains("超出配送距离，建议联系用户确认地址"));
        host.tap("确认接单");
        host.settle();
        assertEquals("选择配送机构", button("李先生"));
        // After confirming, the button asks for a delivery group, and a tip about self delivery
        // earning 5 more is shown.
        assertTrue(Orders.shown(host).contains("自己配送可以多赚5元钱"));

        // The group dialog offers both self delivery and an institution. Choosing the institution
        // leaves the order waiting to be accepted.
        tap("李先生", R.id.send_request);
        assertNotNull(host.find("delivery_self"));
        host.tap("delivery_inst");
        host.settle();
        assertEquals("待接单", button("李先生"));

        // The change dialog opened from the card has no institution option, only self delivery.
        tap("李先生", R.id.change_delivery_group);
        assertNull(host.find("delivery_inst"));
        host.tap("delivery_self");
        host.settle();
        assertEquals("出发配送", button("李先生"));

        // Starting self delivery moves the order to in delivery, awaiting confirmation, and
        // changes the status text as well.
        tap("李先生", R.id.send_request);
        assertEquals("配送中，等待确认", button("李先生"));
        assertEquals("正在配送", ((TextView) card("李先生").findViewById(R.id.order_status)).getText().toString());

        tap("王女士", R.id.cancel_order);
        assertTrue(Orders.shown(host).contains("确认取消订单？"));
        host.tap("确定");
        host.settle();
        assertEquals("已取消", button("王女士"));
    }

    @Test
    public void callDialogsDial() throws Exception {
        StubServer server = Orders.shop("13800000622");
        Orders.place(server, "13800000622", "张先生", "");
        host = Orders.home(1);
        // title_right_btn opens the service dialog. Tapping the customer's name opens the
        // call-customer dialog, which dials the phone the order was placed with.
        host.tap("title_right_btn");
        assertEquals("tel:400-555-0100", dial("联系客服"));
        tap("张先生", R.id.customer_name);
        assertEquals("tel:13900000000", dial("联系客户"));
    }

    private String dial(String title) throws Exception {
        assertTrue(Orders.shown(host).contains(title));
        host.tap("呼叫");
        shadowOf(Looper.getMainLooper()).idle();
        // Unlike peek, getNextStartedActivity removes the intent it returns, so each dial() call
        // reads its own intent.
        Intent dial = shadowOf(host.activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        return dial.getDataString();
    }

    /** 卡片复用：依次绑定各状态的订单，按钮文字、可点与附加控件都只随当前订单 */
    @Test
    public void statusDecidesActions() {
        // One view is rebound for every row, so each row also checks that nothing from the
        // previous order is left behind.
        OrderDetailViewSendRequest view = new OrderDetailViewSendRequest(RuntimeEnvironment.getApplication());
        Object[][] cases = {
                // status, group, group status, label, enabled, cancel, change, tip
                {2, 0, 0, "确认订单", true, true, false, false},
                {3, 1, 0, "出发配送", true, false, true, false},
                {3, 0, 0, "选择配送机构", true, false, false, true},
                {3, 2, 1, "待接单", false, false, true, false},
                {3, 2, 2, "等待上门收件", false, false, false, false},
                {1, 0, 0, "等待支付", false, false, false, false},
                {4, 2, 3, "配送中，等待确认", false, false, false, false},
                {5, 1, 0, "订单已完成", false, false, false, false},
                {6, 0, 0, "等待自提", false, false, false, false},
                {7, 0, 0, "已取消", false, false, false, false},
        };
        for (Object[] c : cases) {
            Order order = new Order();
            order.setStatus((Integer) c[0]);
            order.setDeliverGroup((Integer) c[1]);
            order.setDeliverGroupOrderStatus((Integer) c[2]);
            // The delivery man's name and mobile are set only when the group order status is above
            // 1, and the deliver_info row must be visible exactly in those rows.
            order.setDeliverPrice(5.5);
            if ((Integer) c[2] > 1) {
                order.setDeliveryManName("李师傅");
                order.setDeliveryManMobile("13700000000");
            }
            view.setOrder(order, 0, null);
            TextView send = (TextView) view.findViewById(R.id.send_request);
            String at = "status " + c[0] + " group " + c[1] + "/" + c[2];
            assertEquals(at, c[3], send.getText().toString());
            assertEquals(at, c[4], send.isEnabled());
            assertEquals(at, c[5], view.findViewById(R.id.cancel_area).getVisibility() == View.VISIBLE);
            assertEquals(at, c[6], view.findViewById(R.id.change_delivery_group).getVisibility() == View.VISIBLE);
            assertEquals(at, c[7], view.findViewById(R.id.deliver_tip).getVisibility() == View.VISIBLE);
            assertEquals(at, (Integer) c[2] > 1, view.findViewById(R.id.deliver_info).getVisibility() == View.VISIBLE);
        }
        // Checks how the delivery row joins the name and mobile with their labels.
        assertEquals("配送员：李师傅  电话：13700000000", ((TextView) view.findViewById(R.id.deliver_info)).getText().toString());
    }
}
