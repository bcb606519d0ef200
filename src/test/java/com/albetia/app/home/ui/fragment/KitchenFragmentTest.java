/*
 * Tests the kitchen tab on an h1000dp screen. The shop and its dishes load on open and reload on
 * pull. A refreshed row without pictures drops the old image. Deleting after the list shrank keeps
 * home open. The rest/open and off-sale/signature buttons change both the screen and the stub.
 * Adding a dish with no kitchen leads to the kitchen editor. State is set through Kitchens.open
 * and direct stub calls, and a drag on "refresh" makes the fragment fetch it.
 */
package com.albetia.app.home.ui.fragment;

import android.net.Uri;
import android.widget.ImageView;

import com.albetia.TestApp;
import com.albetia.app.R;
import com.albetia.app.home.Kitchens;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.merchant.ui.EditMerchantActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class KitchenFragmentTest {

    @Test
    public void showsKitchenOnOpenAndReloadsOnPull() throws Exception {
        StubServer server = Kitchens.open("13800000201", "张家小厨", Kitchens.dish("红烧肉", 28, ""));
        Host host = TestApp.launch();
        String shown = Kitchens.shown(host);
        // The stored hours appear as weekday lunch and dinner, the merchant starts unverified, and
        // each dish shows its daily supply of 10.
        for (String s : new String[]{"张家小厨", "营业中", "未审核", "工作日午餐，晚餐", "关店休息", "红烧肉", "￥28", "可供10份", "下架", "设为招牌"}) {
            assertTrue(s, shown.contains(s));
        }
        // The /stub path changes state that the app cannot change itself, and the screen sees it
        // only after the pull.
        TestApp.http(server, "POST", "/stub/merchants/verify", "mobile=13800000201&status=1");
        TestApp.http(server, "POST", "/api/products", Kitchens.dish("糖醋排骨", 32.5, ""));
        host.drag("refresh", 500);
        host.settle();
        shown = Kitchens.shown(host);
        assertTrue(shown.contains("审核通过"));
        // 32.5 must be shown with two decimals as ￥32.50, while 28 appears as ￥28.
        assertTrue(shown.contains("糖醋排骨") && shown.contains("￥32.50"));
    }

    /** 别处删了第一道菜，下拉刷新后那一行换成没有图的菜：不再显示原来那道菜的图 */
    @Test
    public void refreshedRowOfADishWithoutPicturesDropsTheOldPicture() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dish.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        StubServer server = Kitchens.open("13800000204", "张家小厨", Kitchens.dish("红烧肉", 28, Uri.fromFile(photo).toString()),
                "{\"name\":\"糖醋排骨\",\"price\":32,\"supplyPerDay\":10}");
        Host host = TestApp.launch();
        // -1 means the drawable was not built from a resource, so the picture was used. After the
        // refresh, the same row holds the second dish and must show default_product.
        assertEquals(-1, shadowOf(((ImageView) host.find("food_pic")).getDrawable()).getCreatedFromResId());
        // The delete goes straight to the stub, so the screen keeps the old first row until the
        // pull.
        TestApp.http(server, "DELETE", "/api/products/" + Kitchens.dishOf(server, "红烧肉", false).getLongValue("id"), null);
        host.drag("refresh", 500);
        host.settle();
        assertEquals(R.drawable.default_product, shadowOf(((ImageView) host.find("food_pic")).getDrawable()).getCreatedFromResId());
    }

    /** 刷新让列表变短时打开了第二道菜的编辑页，在那里删除：回到厨房，不崩溃 */
    @Test
    public void deletingADishAfterTheListGotShorterKeepsTheKitchenOpen() throws Exception {
        StubServer server = Kitchens.open("13800000205", "张家小厨", Kitchens.dish("红烧肉", 28, ""), Kitchens.dish("糖醋排骨", 32, ""));
        Host host = TestApp.launch();
        TestApp.http(server, "DELETE", "/api/products/" + Kitchens.dishOf(server, "红烧肉", false).getLongValue("id"), null);
        host.drag("refresh", 500);
        // The second row's edit button is tapped right after the pull, while the reload is cutting
        // the list down to one dish.
        host.tap("编辑#2");
        host.settle();
        host.tap("删除");
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
    }

    @Test
    public void opensRestsAndSetsDishesOffSaleAndSignature() throws Exception {
        StubServer server = Kitchens.open("13800000202", "张家小厨", Kitchens.dish("红烧肉", 28, ""), Kitchens.dish("糖醋排骨", 32, ""));
        Host host = TestApp.launch();
        host.tap("关店休息");
        host.settle();
        String shown = Kitchens.shown(host);
        assertTrue(shown.contains("休息中") && shown.contains("开店营业"));
        // Each press is checked both on screen and on the stub's record, so a label that changes
        // without a request fails.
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
        // Equal first and last indexes mean at most one occurrence. The next line rules out none,
        // because -1 could not follow 糖醋排骨's index.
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
        // The toast is read before settle, while still on home; the editor opens afterwards.
        assertEquals("您还没有编辑厨房信息，请先编辑厨房", ShadowToast.getTextOfLatestToast());
        host.settle();
        assertTrue(host.activity() instanceof EditMerchantActivity);
    }
}
