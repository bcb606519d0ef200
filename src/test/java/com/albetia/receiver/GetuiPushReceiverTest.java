/*
 * Tests the push receiver. push sends a JSON payload through Host.push, runs the main looper and
 * returns the notification posted under id 1222. tap reads the Intent saved in that notification's
 * PendingIntent. Since every push uses the same id, each read reflects only the latest push.
 * Device registration at login is checked on the stub server.
 */
package com.albetia.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.common.WebViewActivity;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.setting.MessageActivity;
import com.albetia.app.setting.MessageActivityTest;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetuiPushReceiverTest {

    /** 像个推那样把透传消息（action 10001，JSON payload）广播给应用，返回显示的通知 */
    private static Notification push(String json) throws Exception {
        Host.push(json);
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager nm = (NotificationManager) App.getApp().getSystemService(Context.NOTIFICATION_SERVICE);
        // Every push is posted under id 1222, so this returns the latest one.
        return shadowOf(nm).getNotification(1222);
    }

    private static Intent tap(Notification n) {
        // getSavedIntent gives the Intent the PendingIntent would start, without sending it.
        return shadowOf(n.contentIntent).getSavedIntent();
    }

    /** 密码登录时设备以商家的 uid 登记到服务器 */
    @Test
    public void loginRegistersDevice() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000017");
        // Clears only the local user, so launch shows the login screen while the account stays on
        // the server.
        App.getApp().logoutLocaly();
        Host host = new Host();
        host.launch();
        host.settle();
        host.type("phone", "13800000017");
        host.type("password", "123456");
        host.tap("btn_login");
        // 只跑登录本身（首页还没打开，它的 init 也还没登记）
        List<JSONObject> devices = server.devicesOf("13800000017");
        // Registration finishes asynchronously: the main looper is idled up to 200 times, 25 ms
        // apart, until a device appears.
        for (int i = 0; i < 200 && devices.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            devices = server.devicesOf("13800000017");
        }
        // The uid is compared as text, as the server stores it.
        assertEquals("" + App.getApp().getUserInfo().getUid(), devices.get(0).getString("uid"));
    }

    /** 评论推送：通知的标题与内容；冷启动时点通知打开消息中心的评论页，评论照样读出 */
    @Test
    public void commentPushOpensComments() throws Exception {
        StubServer server = MessageActivityTest.kitchen("13800000018");
        // The stored comment is what the message page reads later; the push itself carries only
        // the title and content.
        TestApp.http(server, "POST", "/stub/comments", "mobile=13800000018&nickName=小王&content=分量很足");
        Notification n = push("{\"type\":5,\"title\":\"新评论\",\"content\":\"小王评价了您的厨房\"}");
        assertEquals("新评论", shadowOf(n).getContentTitle().toString());
        assertEquals("小王评价了您的厨房", shadowOf(n).getContentText().toString());
        Host host = new Host();
        // Opening the tap intent in a new Host starts the screen from nothing, as a cold start
        // would.
        host.open(tap(n));
        host.settle();
        assertTrue(host.activity() instanceof MessageActivity);
        // texts() tags each text with its view id, so the comment body must appear in tvDesc.
        assertTrue(host.texts().contains("分量很足  (tvDesc)"));
    }

    /** 各类型推送打开的页面：订单页、收入页、通知页、网页、首页 */
    @Test
    public void typesOpenTheirScreens() throws Exception {
        // 同一个 PendingIntent 更新后只带新推送的附加数据：收入页（页码 2）之后的首页推送不带页码
        Object[][] cases = {
                {4, HomeTabActivity.class, 1}, {9, HomeTabActivity.class, 2}, {1, HomeTabActivity.class, -1},
                {3, HomeTabActivity.class, -1}, {6, MessageActivity.class, 1}, {7, WebViewActivity.class, -1}};
        // Each row is push type, expected activity, and expected show_page_num, where -1 means no
        // page extra.
        for (Object[] c : cases) {
            Intent tap = tap(push("{\"type\":" + c[0] + ",\"title\":\"活动\",\"url\":\"http://pages.example/e\"}"));
            assertEquals(((Class<?>) c[1]).getName(), tap.getComponent().getClassName());
            assertEquals(c[2], tap.getIntExtra("show_page_num", -1));
        }
        // A type 7 push also passes its title and url on to WebViewActivity.
        Intent web = tap(push("{\"type\":7,\"title\":\"活动\",\"url\":\"http://pages.example/e\"}"));
        assertEquals("活动", web.getStringExtra(WebViewActivity.KEY_TITLE));
        assertEquals("http://pages.example/e", web.getStringExtra(WebViewActivity.KEY_URL));
    }

    /** 解析不出内容的透传消息同空消息：标题是应用名，点开首页 */
    @Test
    public void emptyPushShowsAppName() throws Exception {
        Notification n = push("null");
        assertEquals("丫米商户端", shadowOf(n).getContentTitle().toString());
        assertEquals(HomeTabActivity.class.getName(), tap(n).getComponent().getClassName());
    }
}
