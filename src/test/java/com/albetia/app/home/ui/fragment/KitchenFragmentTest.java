package com.albetia.app.home.ui.fragment;

import com.albetia.TestApp;
import com.albetia.app.home.Kitchens;
import com.albetia.app.merchant.ui.EditMerchantActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class KitchenFragmentTest {

    @Test
    public void showsKitchenOnOpenAndReloadsOnPull() throws Exception {
        StubServer server = Kitchens.open("13800000201", "张家小厨", Kitchens.dish("红烧肉", 28, ""));
        Host host = TestApp.launch();
        String shown = Kitchens.shown(host);
        for (String s : new String[]{"张家小厨", "营业中", "未审核", "工作日午餐，晚餐", "关店休息", "红烧肉", "￥28", "可供10份", "下架", "设为招牌"}) {
            assertTrue(s, shown.contains(s));
        }
        TestApp.http(server, "POST", "/stub/merchants/verify", "mobile=13800000201&status=1");
        TestApp.http(server, "POST", "/api/products", Kitchens.dish("糖醋排骨", 32.5, ""));
        host.drag("refresh", 500);
        host.settle();
        shown = Kitchens.shown(host);
        assertTrue(shown.contains("审核通过"));
        assertTrue(shown.contains("糖醋排骨") && shown.contains("￥32.50"));
    }

    @Test
    public void opensRestsAndSetsDishesOffSaleAndSignature() throws Exception {
        StubServer server = Kitchens.open("13800000202", "张家小厨", Kitchens.dish("红烧肉", 28, ""), Kitchens.dish("糖醋排骨", 32, ""));
        Host host = TestApp.launch();
        host.tap("关店休息");
        host.settle();
        String shown = Kitchens.shown(host);
        assertTrue(shown.contains("休息中") && shown.contains("开店营业"));
        assertTrue(Kitchens.merchant(server).getBooleanValue("isRest"));
        host.tap("开店营业");
        host.settle();
        assertTrue(Kitchens.shown(host).contains("营业中"));
        assertFalse(Kitchens.merchant(server).getBooleanValue("isRest"));

        host.tap("下架");
        host.settle();
        assertTrue(Kitchens.shown(host).contains("上架"));
        assertFalse(Kitchens.dishOf(server, "红烧肉", false).getBooleanValue("available"));
        host.tap("设为招牌");
        host.settle();
        assertTrue(Kitchens.dishOf(server, "红烧肉", false).getBooleanValue("main"));
        // 另一道设为招牌后，原来的招牌在列表里也取消：只剩一个“已设为招牌”，在糖醋排骨那一行
        host.tap("设为招牌");
        host.settle();
        shown = Kitchens.shown(host);
        assertEquals(shown.indexOf("已设为招牌"), shown.lastIndexOf("已设为招牌"));
        assertTrue(shown.indexOf("已设为招牌") > shown.indexOf("糖醋排骨"));
        assertTrue(Kitchens.dishOf(server, "糖醋排骨", false).getBooleanValue("main"));
        assertFalse(Kitchens.dishOf(server, "红烧肉", false).getBooleanValue("main"));
    }

    @Test
    public void withoutKitchenAddingADishAsksToEditTheKitchen() throws Exception {
        Kitchens.open("13800000203", null);
        Host host = TestApp.launch();
        host.drag("refresh", 500);
        host.settle();
        host.tap("添加菜品");
        assertEquals("您还没有编辑厨房信息，请先编辑厨房", ShadowToast.getTextOfLatestToast());
        host.settle();
        assertTrue(host.activity() instanceof EditMerchantActivity);
    }
}
