/*
 * Robolectric tests of the dish form, run against a stub server seeded by Kitchens.open with the
 * app launched through TestApp. Each test drives the form by view ids and labels and settles. It
 * then checks the screen text through Kitchens.shown and the dish the server holds through
 * Kitchens.dishOf. The h1000dp qualifier runs the tests on a screen 1000dp tall.
 */
package com.albetia.app.merchant.ui;

import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.albetia.TestApp;
import com.albetia.app.R;
import com.albetia.app.home.Kitchens;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ProductActivityTest {

    @Test
    public void addedDishGoesToTheTopOfTheKitchen() throws Exception {
        StubServer server = Kitchens.open("13800000301", "张家小厨", Kitchens.dish("红烧肉", 28, ""));
        Host host = TestApp.launch();
        host.tap("添加菜品");
        host.settle();
        assertTrue(host.activity() instanceof ProductActivity);
        host.type("name", "糖醋排骨");
        host.type("price", "32.5");
        host.type("supply", "8");
        host.type("ahead_time", "2");
        host.tap("保存");
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        String shown = Kitchens.shown(host);
        // The new dish must come before the existing one in the shown text. Prices show with two
        // decimals, so 32.5 reads as ￥32.50.
        assertTrue(shown.indexOf("糖醋排骨") < shown.indexOf("红烧肉"));
        assertTrue(shown.contains("￥32.50") && shown.contains("可供8份") && shown.contains("提前2小时预订"));
        // The server keeps the price as 32.5. dishOf is called with false for live dishes here and
        // with true for the removed one at the end.
        assertEquals(32.5, Kitchens.dishOf(server, "糖醋排骨", false).getDoubleValue("price"), 0);
    }

    @Test
    public void incompleteDishesAreRefused() throws Exception {
        StubServer server = Kitchens.open("13800000302", "张家小厨");
        Host host = TestApp.launch();
        host.tap("添加菜品");
        host.settle();
        // Each row is applied after its toast: save, expect the message for the form as it stands,
        // then type that row's field. So both 0 and 0.00 give the zero-price message, and once the
        // price is 28 the next save moves on to the supply message.
        String[][] steps = {{"name", "红烧肉", "请输入美食名称"}, {"price", "0", "请输入美食价格"},
                {"price", "0.00", "美食价格不能为0"}, {"price", "28", "美食价格不能为0"}, {"supply", "", "请输入日供应量"}};
        for (String[] step : steps) {
            host.tap("保存");
            host.settle();
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
            host.type(step[0], step[1]);
        }
        assertTrue(host.activity() instanceof ProductActivity);
        // After every refusal the form is still open and the server holds no such dish.
        assertNull(Kitchens.dishOf(server, "红烧肉", false));
    }

    @Test
    public void editedDishWithDecimalPriceSavesAndDeletedDishLeaves() throws Exception {
        StubServer server = Kitchens.open("13800000303", "张家小厨", Kitchens.dish("糖醋排骨", 32.5, ""), Kitchens.dish("红烧肉", 28, ""));
        Host host = TestApp.launch();
        host.tap("编辑");
        host.settle();
        assertTrue(host.find("编辑美食") != null);
        // The edit form fills the stored price 32.5 with two decimals as 32.50.
        assertEquals("32.50", ((EditText) host.activity().findViewById(R.id.price)).getText().toString());
        host.type("name", "糖醋小排");
        host.tap("保存");
        host.settle();
        String shown = Kitchens.shown(host);
        assertTrue(shown.contains("糖醋小排") && shown.contains("￥32.50") && !shown.contains("糖醋排骨"));
        JSONObject saved = Kitchens.dishOf(server, "糖醋小排", false);
        assertEquals(32.5, saved.getDoubleValue("price"), 0);

        host.tap("编辑");
        host.settle();
        host.tap("删除");
        host.settle();
        // The delete toast appears in Kitchens.shown as a line marked [toast].
        assertTrue(Kitchens.shown(host).contains("[toast] 删除成功\n可在回收站恢复菜品"));
        shown = Kitchens.shown(host);
        assertFalse(shown.contains("糖醋小排"));
        assertTrue(shown.contains("红烧肉"));
        // The deleted dish stays on the server and is found only when removed dishes are included,
        // with its removed flag set.
        assertTrue(Kitchens.dishOf(server, "糖醋小排", true).getBooleanValue("removed"));
    }
}
