package com.albetia.biz.service;

import android.content.Intent;
import android.media.SoundPool;
import android.os.Looper;

import com.albetia.TestApp;
import com.albetia.app.R;
import com.albetia.app.home.utils.OrderUtils;
import com.albetia.api.vo.OrderDetail;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OrderRefreshServiceTest {

    @Test
    public void boundServicePollsAndAlertsOnANewOrder() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000022");
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"小厨\",\"address\":\"幸福路18号\",\"phone\":\"13800000022\"}");
        TestApp.http(server, "POST", "/api/products", "{\"name\":\"红烧肉\",\"price\":18,\"supplyPerDay\":20}");
        OrderUtils.setUnProcessOrders(new ArrayList<OrderDetail>());   // 订单页已读到空的待处理列表
        TestApp.http(server, "POST", "/stub/orders", "mobile=13800000022&name=张先生&phone=13900000000&address=幸福路1号&distance=800&items=红烧肉:1&deliverPrice=5&paymentMethod=0");

        OrderRefreshService service = Robolectric.buildService(OrderRefreshService.class).create().get();
        ((OrderRefreshService.OrderRefreshBinder) service.onBind(new Intent())).getService().refreshOrders();
        SoundPool pool = ReflectionHelpers.getField(MySoundPool.getInstance(), "soundPool");
        boolean alerted = false;
        for (int i = 0; i < 100 && !alerted; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
            alerted = !sent.isEmpty() && "BRAODCAST_NEW_ORDER".equals(sent.get(sent.size() - 1).getAction())
                    && shadowOf(pool).wasResourcePlayed(R.raw.neworder);
        }
        service.stopRefreshOrders();
        assertTrue(alerted);
    }
}
