/*
 * Binds bare Order objects into one reused OrderDetailViewCustomerInfo and checks two tables of
 * cases: the distance text and colour, and the payment badge.
 */
package com.albetia.app.home.ui.view;

import android.app.Application;
import android.widget.TextView;

import com.albetia.api.vo.Order;
import com.albetia.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailViewCustomerInfoTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final OrderDetailViewCustomerInfo view = new OrderDetailViewCustomerInfo(app);

    /**
     * Sets only distance, payment method and status, binds the order, and returns the TextView
     * with the given id.
     */
    private TextView bind(double distance, int paymentMethod, int status, int id) {
        Order order = new Order();
        order.setDistance(distance);
        order.setPaymentMethod(paymentMethod);
        order.setStatus(status);
        view.setOrderCustomerInfo(order);
        return (TextView) view.findViewById(id);
    }

    @Test
    public void distanceTextAndColour() {
        // Under 100 shows as less than 100 m. Up to 999.9 shows whole metres with the fraction
        // dropped (999.9 gives 999). From 1000 it shows kilometres to one decimal (1250 gives
        // 1.3).
        Object[][] cases = {{0.0, "小于100米"}, {99.9, "小于100米"}, {100.0, "100米"}, {999.9, "999米"},
                {1000.0, "1.0公里"}, {1250.0, "1.3公里"}, {2000.0, "2.0公里"}, {2001.0, "2.0公里"}};
        for (Object[] c : cases) {
            TextView distance = bind((Double) c[0], 0, 2, R.id.customer_distance);
            assertEquals("" + c[0], c[1], distance.getText().toString());
            // Only distances strictly above 2000 turn red: 2000.0 stays grey, while 2001.0 shows
            // 2.0 km in red.
            int colour = app.getResources().getColor((Double) c[0] > 2000 ? R.color.red_ff0c00 : R.color.grey_6e686a);
            assertEquals("" + c[0], colour, distance.getCurrentTextColor());
        }
    }

    @Test
    public void paymentBadge() {
        // paymentMethod 0 在线、1 餐到付款、2 微信；status 1 等待支付
        Object[][] cases = {{1, 1, "餐到付款"}, {1, 5, "餐到付款"}, {0, 1, "未支付"}, {2, 1, "未支付"},
                {0, 2, "已支付"}, {2, 3, "已支付"}};
        for (Object[] c : cases) {
            // Distance is fixed at 500. Method 1 shows its own label at any status; for the other
            // methods, status 1 shows unpaid and the later statuses show paid.
            TextView badge = bind(500, (Integer) c[0], (Integer) c[1], R.id.payment_method);
            assertEquals("method " + c[0] + " status " + c[1], c[2], badge.getText().toString());
        }
    }
}
