/*
 * Exercises the add-dish screen against the stub server, after setUp signs in and creates a
 * merchant. One test saves a dish, then reopens the screen in edit mode with the returned Product
 * and checks the result codes and the returned edit position. Another walks the form checks, where
 * each tap stops at the first failing field. The third feeds a cropped photo back through
 * onActivityResult and deletes it from the grid.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.GridView;

import com.albetia.TestApp;
import com.albetia.api.vo.Product;
import com.albetia.common.util.FileUtils;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AddFoodActivityTest {
    private StubServer server;
    private Host host = new Host();

    @Before
    public void setUp() throws Exception {
        // Every test starts with a signed-in user who already owns a merchant created through the
        // API.
        server = TestApp.server();
        TestApp.loginAs(server, "13800000012");
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"小厨\",\"address\":\"幸福路18号\",\"phone\":\"13800000012\"}");
    }

    @Test
    public void addsThenEditsADishThroughTheMapCalls() throws Exception {
        Activity add = host.open(new Intent(RuntimeEnvironment.getApplication(), AddFoodActivity.class));
        host.settle();
        host.type("etName", "红烧肉");
        host.type("etPrice", "12.5");
        host.type("etSupples", "20");
        host.tap("btnSend");
        host.settle();
        // Adding finishes with result code 10 and puts the saved Product in the result; editing
        // further down returns 11 instead.
        assertEquals(10, shadowOf(add).getResultCode());
        Product saved = shadowOf(add).getResultIntent().getParcelableExtra("product");
        assertEquals(12.5, saved.getPrice(), 0.001);

        // Passing the product and editPosition 3 opens the screen in edit mode, and the same
        // position must come back unchanged in the result.
        Activity edit = host.open(new Intent(RuntimeEnvironment.getApplication(), AddFoodActivity.class)
                .putExtra("product", saved).putExtra("editPosition", 3));
        host.settle();
        assertEquals("红烧肉", ((android.widget.EditText) host.find("etName")).getText().toString());
        // The price is shown back with two decimals, so 12.5 becomes 12.50.
        assertEquals("12.50", ((android.widget.EditText) host.find("etPrice")).getText().toString());
        host.type("etName", "梅菜扣肉");
        host.type("etPrice", "15");
        host.tap("btnSend");
        host.settle();
        assertEquals(11, shadowOf(edit).getResultCode());
        assertEquals(3, shadowOf(edit).getResultIntent().getIntExtra("editPosition", 0));
    }

    @Test
    public void checksStopAtTheFirstFaultWithItsToast() throws Exception {
        host.open(new Intent(RuntimeEnvironment.getApplication(), AddFoodActivity.class));
        host.settle();
        host.tap("btnSend");
        assertEquals("请输入美食名称", ShadowToast.getTextOfLatestToast());
        host.type("etName", "红烧肉");
        // A second dot is refused as it is typed: a toast appears and the field keeps 1.5.
        host.type("etPrice", "1.5.");
        assertEquals("只能输入一个小数点", ShadowToast.getTextOfLatestToast());
        assertEquals("1.5", ((android.widget.EditText) host.find("etPrice")).getText().toString());
        // A lone dot counts as no price at all.
        host.type("etPrice", ".");
        host.tap("btnSend");
        assertEquals("请输入美食价格", ShadowToast.getTextOfLatestToast());
        host.type("etPrice", "0");
        host.tap("btnSend");
        assertEquals("美食价格不能为0", ShadowToast.getTextOfLatestToast());
        // The upper limit lies between 10000 and 10000.5: 10000.5 is too high, while 10000 passes
        // and the check moves on to daily supply.
        host.type("etPrice", "10000.5");
        host.tap("btnSend");
        assertEquals("美食价格不能过高", ShadowToast.getTextOfLatestToast());
        host.type("etPrice", "10000");
        host.tap("btnSend");
        assertEquals("请输入日供应量", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void croppedPhotoIsUploadedAndCanBeDeleted() throws Exception {
        Activity add = host.open(new Intent(RuntimeEnvironment.getApplication(), AddFoodActivity.class));
        host.settle();
        // Write a small file where the crop step leaves its output before reporting that request
        // as successful.
        File cropped = new File(FileUtils.getInst().getPhotoTempPath(), "test.png");
        FileOutputStream out = new FileOutputStream(cropped);
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        out.close();
        // Delivering a successful result for request 1006 is what makes the screen upload the
        // file.
        shadowOf(add).callOnActivityResult(1006, Activity.RESULT_OK, new Intent());
        host.settle();
        GridView grid = (GridView) host.find("gvPics");
        // One uploaded picture plus the add tile gives two cells; deleting the picture leaves one.
        assertEquals(2, grid.getAdapter().getCount());
        host.tap("ivDel");
        host.settle();
        assertEquals(1, grid.getAdapter().getCount());
    }
}
