/*
 * Robolectric test of the recycle bin for dishes. Dishes are removed through the stub server's
 * DELETE endpoint and the bin lists them. A pull to refresh picks up removals made after the bin
 * opened. Restoring a dish returns it to the kitchen page ahead of the dishes that were never
 * removed.
 */
package com.albetia.app.merchant.ui;

import com.albetia.TestApp;
import com.albetia.app.home.Kitchens;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class RecoverProductActivityTest {

    @Test
    public void recoveredDishGoesBackToTheKitchen() throws Exception {
        StubServer server = Kitchens.open("13800000501", "张家小厨", Kitchens.dish("红烧肉", 28, ""),
                Kitchens.dish("糖醋排骨", 32, ""), Kitchens.dish("鱼香肉丝", 22, ""));
        delete(server, "糖醋排骨");
        Host host = TestApp.launch();
        host.tap("已删除菜品");
        host.settle();
        assertTrue(host.activity() instanceof RecoverProductActivity);
        String shown = Kitchens.shown(host);
        assertTrue(shown.contains("糖醋排骨") && shown.contains("恢复菜品") && !shown.contains("红烧肉"));
        delete(server, "鱼香肉丝");
        // Dragging the refresh view down 500 triggers a pull to refresh, so the dish removed after
        // the bin opened appears.
        host.drag("refresh", 500);
        host.settle();
        assertTrue(Kitchens.shown(host).contains("鱼香肉丝"));

        host.tap("恢复菜品");
        host.settle();
        shown = Kitchens.shown(host);
        assertFalse(shown.contains("糖醋排骨"));
        assertTrue(shown.contains("鱼香肉丝"));
        // Restoring clears the dish's removed flag on the server.
        assertFalse(Kitchens.dishOf(server, "糖醋排骨", false).getBooleanValue("removed"));
        host.back();
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        shown = Kitchens.shown(host);
        // Back on the kitchen page the restored dish must be present and placed before a dish that
        // was never removed.
        assertTrue(shown.indexOf("糖醋排骨") >= 0 && shown.indexOf("糖醋排骨") < shown.indexOf("红烧肉"));
    }

    /**
     * Looks up the live dish's id with dishOf and deletes it through the products endpoint,
     * outside the UI.
     */
    private static void delete(StubServer server, String name) throws Exception {
        TestApp.http(server, "DELETE", "/api/products/" + Kitchens.dishOf(server, name, false).getLongValue("id"), null);
    }
}
