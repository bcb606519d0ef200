/*
 * Tests an order card. It sets up a shop and places an order due tomorrow, with a distance,
 * payment method 1 and a remark. It then opens home on tab 1 and checks every labelled line of the
 * card plus the tomorrow stamp.
 */
package com.albetia.app.home.ui.adapter;

import com.albetia.app.home.ui.view.Orders;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailAdapterTest {

    @Test
    public void cardShowsOrderCustomerItemsRemarkAndTomorrowStamp() throws Exception {
        StubServer server = Orders.shop("13800000611");
        // Now plus 24 hours always falls on the next calendar day.
        long tomorrow = System.currentTimeMillis() + 24 * 3600 * 1000L;
        long id = Orders.place(server, "13800000611", "张先生",
                "&distance=800&paymentMethod=1&remark=少放辣&expectDate=" + tomorrow);
        Host host = Orders.home(1);
        String shown = Orders.shown(host);
        // The order number shows the last four digits, zero-padded: id 12345 shows 2345, and id 7
        // shows 0007.
        for (String line : new String[]{String.format("%04d  (order_num)", id % 10000), "等待确认  (order_status)",
                "张先生  (customer_name)", "13900000000  (customer_phone)", "幸福路18号  (customer_address)",
                "800米  (customer_distance)", "餐到付款  (payment_method)", "红烧肉  (item_name)", "x2   (item_quantitiy)",
                "￥40  (item_amount)", "配送费  (item_name)", "￥5  (item_amount)", "2份  (item_quantitiy)",
                "￥45  (item_amount)", "备注：少放辣  (remark)"}) {
            // Newlines on both sides make each entry match a whole line, so "￥4" could not match
            // inside "￥45".
            assertTrue(line + "\n" + shown, shown.contains("\n" + line + "\n"));
        }
        assertNotNull(host.find("tomorrow_stamp"));
    }
}
