/*
 * Robolectric tests of the comment list screen. The first test seeds a merchant, a dish, an order
 * and a comment on the stub server. It then launches with version 1 saved and follows the comment
 * to its order detail and back. The second test recreates the screen and counts the lists in its
 * container.
 */
package com.albetia.app.setting;

import android.os.Looper;
import android.view.ViewGroup;

import com.albetia.TestApp;
import com.albetia.app.R;
import com.albetia.model.ServerSetting;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static com.albetia.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CommentActivityTest {
    /**
     * Mobile the first test logs in with and places the stub order for.
     */
    private static final String MOBILE = "13800000041";

    /** 新版首页的“评论”格子打开所有评论；评论所属订单的详情（queryOrderById）可操作，返回回到列表 */
    @Test
    public void commentsFromDashboardAndTheOrderOfAComment() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, MOBILE);
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"王阿姨厨房\"}");
        TestApp.http(server, "POST", "/api/products", "{\"name\":\"红烧肉\",\"price\":20,\"supplyPerDay\":10}");
        String reply = TestApp.http(server, "POST", "/stub/orders", "mobile=" + MOBILE + "&name=张先生&phone=13900000000"
                + "&address=幸福路18号&items=红烧肉:2&remark=少放辣");
        // The order id is read from the stub reply's data.order.id, and the comment is posted
        // against it.
        long id = TestApp.json(reply).getJSONObject("data").getJSONObject("order").getLongValue("id");
        TestApp.http(server, "POST", "/stub/comments", "orderId=" + id + "&content=很好吃&star=5");
        // Version 1 is saved before launch so the home screen that holds the comment tile is
        // shown.
        new ServerSetting().saveVersion(1);
        Host host = new Host();
        host.launch();
        host.settle();
        host.back();   // 先用返回关掉盖在首页上的新版引导
        host.settle();
        // idleFor moves the main looper clock on by a second, so delayed posts run before the tile
        // is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.tap("kitchen_manage_comment");
        host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.settle();
        assertNotNull(host.find("很好吃"));

        ((CommentActivity) host.activity()).showOrderDetail(id);
        // The detail is opened by calling showOrderDetail directly with the order id. The settle
        // and the second of idle time let it load before its fields are read.
        host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        host.settle();
        assertEquals("订单信息", text(host, "title_txt"));
        assertEquals("张先生", text(host, "customer_name"));
        assertEquals("备注：少放辣", text(host, "remark"));
        assertEquals("等待确认", text(host, "order_status"));
        // Confirming moves the order status from awaiting confirmation to awaiting delivery.
        host.tap("确认订单");
        host.settle();
        assertEquals("等待配送", text(host, "order_status"));

        // Back returns to the all-comments list, with the comment still shown.
        host.back();
        host.settle();
        assertEquals("所有评论", text(host, "title_txt"));
        assertNotNull(host.find("很好吃"));
    }

    /** 转屏重建后容器里仍只有恢复的那一个评论列表 */
    @Test
    public void recreatedScreenKeepsOneCommentList() throws Exception {
        TestApp.loginAs(TestApp.server(), "13800000042");
        ActivityController<CommentActivity> controller = Robolectric.buildActivity(CommentActivity.class).setup();
        // recreate rebuilds the activity with its saved state. The container must then hold one
        // child, not a restored list plus a new one.
        controller.recreate();
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.container)).getChildCount());
    }
}
