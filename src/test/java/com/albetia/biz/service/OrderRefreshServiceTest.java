/*
 * Tests the service that polls for new orders and the heartbeat it runs on. The service is built
 * with Robolectric and started through its binder's refreshOrders. The heartbeat works on the
 * Looper of its private mHandler; the tests drive that looper by idling it and by moving the
 * shadow clock 30 seconds (beat). A new order counts as seen when the app broadcasts
 * BRAODCAST_NEW_ORDER and MySoundPool's soundPool has played neworder.
 */
package com.albetia.biz.service;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Handler;
import android.os.Looper;

import com.albetia.TestApp;
import com.albetia.app.R;
import com.albetia.app.home.ui.view.Orders;
import com.albetia.app.home.utils.OrderUtils;
import com.albetia.api.vo.OrderDetail;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderRefreshServiceTest {

    @Test
    public void boundServicePollsAndAlertsOnANewOrder() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000022");
        // A merchant and the dish 红烧肉 are created first, so the stub order placed below has
        // something to order.
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"小厨\",\"address\":\"幸福路18号\",\"phone\":\"13800000022\"}");
        TestApp.http(server, "POST", "/api/products", "{\"name\":\"红烧肉\",\"price\":18,\"supplyPerDay\":20}");
        OrderUtils.setUnProcessOrders(new ArrayList<OrderDetail>());   // 订单页已读到空的待处理列表
        TestApp.http(server, "POST", "/stub/orders", "mobile=13800000022&name=张先生&phone=13900000000&address=幸福路1号&distance=800&items=红烧肉:1&deliverPrice=5&paymentMethod=0");

        // create() only creates the service; polling starts with refreshOrders on the service that
        // the binder returns.
        OrderRefreshService service = Robolectric.buildService(OrderRefreshService.class).create().get();
        ((OrderRefreshService.OrderRefreshBinder) service.onBind(new Intent())).getService().refreshOrders();
        SoundPool pool = ReflectionHelpers.getField(MySoundPool.getInstance(), "soundPool");
        boolean alerted = false;
        // The result does not arrive on the main looper alone. The test therefore waits up to 100
        // times 50 ms, idling the main looper each round, until the last broadcast is the
        // new-order action and the sound was played.
        for (int i = 0; i < 100 && !alerted; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            alerted = !sent.isEmpty() && "BRAODCAST_NEW_ORDER".equals(sent.get(sent.size() - 1).getAction())
                    && shadowOf(pool).wasResourcePlayed(R.raw.neworder);
        }
        // Stops polling before the assert, so it cannot keep running after this test.
        service.stopRefreshOrders();
        assertTrue(alerted);
    }

    /** 心跳线程：等它跑完手上的，再过 30 秒 */
    private static void beat(HeartbeatService heartBeat) {
        // The looper comes from the private field mHandler, so renaming that field breaks these
        // tests.
        Looper looper = ((Handler) ReflectionHelpers.getField(heartBeat, "mHandler")).getLooper();
        shadowOf(looper).idle();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        shadowOf(looper).idle();
    }

    /** 服务结束后不再轮询：之后来的新订单不再广播 */
    @Test
    public void destroyedServiceStopsPolling() throws Exception {
        StubServer server = Orders.shop("13800000023");
        OrderUtils.setUnProcessOrders(new ArrayList<OrderDetail>());
        ServiceController<OrderRefreshService> controller = Robolectric.buildService(OrderRefreshService.class).create();
        ((OrderRefreshService.OrderRefreshBinder) controller.get().onBind(new Intent())).getService().refreshOrders();
        HeartbeatService heartBeat = ReflectionHelpers.getField(controller.get(), "heartBeat");
        // Runs the first poll while the service is alive; the order placed after destroy is then
        // the only one that could be reported.
        shadowOf(((Handler) ReflectionHelpers.getField(heartBeat, "mHandler")).getLooper()).idle();
        // After destroy, a full 30 s beat runs with a new order waiting on the server.
        controller.destroy();
        Orders.place(server, "13800000023", "张先生", "");
        beat(heartBeat);
        shadowOf(Looper.getMainLooper()).idle();
        // No broadcast may carry the new-order action, not only the last one.
        for (Intent sent : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
            assertNotEquals("BRAODCAST_NEW_ORDER", sent.getAction());
        }
    }

    /** 心跳正在发送时停止：发送完不再排下一次 */
    @Test
    public void stopDuringABeatEndsTheChain() throws Exception {
        // sending opens once the callback starts. stopped holds the callback until stopHeartbeat
        // has been called, so the stop lands in the middle of a beat.
        final CountDownLatch sending = new CountDownLatch(1), stopped = new CountDownLatch(1);
        final AtomicInteger beats = new AtomicInteger();
        HeartbeatService heartBeat = new OrderHeartBeatService();
        heartBeat.init(new HeartbeatService.Callback() {
            @Override
            public long sendHeartbeat() {
                beats.incrementAndGet();
                sending.countDown();
                try {
                    stopped.await();
                } catch (InterruptedException e) {
                }
                // Asks for the next beat in 30000 ms; beat() below would run that beat if the
                // chain were still live.
                return 30000;
            }
        });
        heartBeat.startHeartbeat(30000);
        sending.await();
        heartBeat.stopHeartbeat();
        stopped.countDown();
        beat(heartBeat);
        // One call only: the beat that was running when the stop came.
        assertEquals(1, beats.get());
    }
}
