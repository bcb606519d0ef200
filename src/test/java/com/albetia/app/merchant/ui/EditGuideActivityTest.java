/*
 * Covers the kitchen guide screen, the apply flow and the events grid against the stub server.
 * setUp closes outside network through MerchantActivityTest, signs in and creates a merchant.
 * merchant() reads it back from the products call so that assertions see the server's state, and
 * openGuide starts EditGuideActivity with that merchant as an extra. Calls under /stub approve the
 * kitchen. The tests check that each sub-screen opens, that free delivery saves to the server, and
 * that the Merchant returned to the caller carries the change.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.albetia.TestApp;
import com.albetia.api.vo.Merchant;
import com.albetia.app.R;
import com.albetia.app.setting.PersonSettingActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 开店引导、申请、免配送费、活动格子 */
@RunWith(RobolectricTestRunner.class)
public class EditGuideActivityTest {
    private static final String MOBILE = MerchantActivityTest.MOBILE;
    private StubServer server;
    private Host host = new Host();

    @Before
    public void setUp() throws Exception {
        MerchantActivityTest.closeOutsideNet();
        server = TestApp.server();
        TestApp.loginAs(server, MOBILE);
        TestApp.http(server, "POST", "/api/merchants", "{\"name\":\"王阿姨厨房\",\"address\":\"幸福路18号\",\"phone\":\"13800000031\"}");
    }

    /**
     * Reads data.merchant from a new products request on every call, so the values reflect the
     * latest save.
     */
    private JSONObject merchant() throws Exception {
        return TestApp.json(TestApp.http(server, "GET", "/api/merchants/products", null)).getJSONObject("data").getJSONObject("merchant");
    }

    /**
     * Converts the server's JSON into a Merchant and passes it under the key Merchant; to see
     * server-side changes, open the guide again.
     */
    private Activity openGuide() throws Exception {
        Merchant merchant = merchant().toJavaObject(Merchant.class);
        Activity guide = host.open(new Intent(RuntimeEnvironment.getApplication(), EditGuideActivity.class).putExtra("Merchant", merchant));
        host.settle();
        return guide;
    }

    /** 审核通过的厨房才有免配送费与满减两行；免配送费金额须大于3元，保存后引导页带回新商家 */
    @Test
    public void approvedKitchenSetsFreeDelivery() throws Exception {
        openGuide();
        // Before approval, neither row exists.
        assertNull(host.find("delivery_free"));
        assertNull(host.find("price_off"));
        host.back();
        host.settle();
        // Approve through the stub, then reopen so the guide receives a fresh Merchant.
        TestApp.http(server, "POST", "/stub/merchants/verify", "mobile=" + MOBILE + "&status=1");
        Activity guide = openGuide();
        // Each row opens its own screen, and back returns to the same guide.
        host.tap("person");
        host.settle();
        assertEquals(PersonSettingActivity.class, host.activity().getClass());
        host.back();
        host.settle();
        host.tap("price_off");
        host.settle();
        assertEquals(PriceOffActivity.class, host.activity().getClass());
        host.back();   // 先关掉满减页的引导，再回去
        host.back();
        host.settle();
        host.tap("merchant");
        host.settle();
        assertEquals("王阿姨厨房", TestApp.text(host, "name"));
        host.back();
        host.settle();

        host.tap("delivery_free");
        host.settle();
        // The first tap opens the delivery screen; this second tap hits that screen's switch,
        // which has the same id, and turns free delivery on.
        host.tap("delivery_free");
        host.type("deliver_price", "3");
        host.tap("title_right_btn");
        // The amount must be strictly above 3, so 3 is refused with a toast.
        assertEquals("金额必须大于3元", ShadowToast.getTextOfLatestToast());
        host.type("deliver_price", "30");
        host.tap("title_right_btn");
        host.settle();
        // Saving returns to the same guide instance, not a new one.
        assertSame(guide, host.activity());
        assertTrue(merchant().getBooleanValue("isDeliveryFree"));
        assertEquals(30, merchant().getIntValue("deliveryFreeCondition"));
        // Leaving through the title's left area sets the guide's result with the updated Merchant.
        host.tap("title_left_area");
        host.settle();
        Merchant back = (Merchant) shadowOf(guide).getResultIntent().getSerializableExtra("Merchant");
        assertTrue(back.getIsDeliveryFree());
    }

    /** 申请：个人信息与厨房资料都完成后才打勾、可提交 */
    @Test
    public void applyIsEnabledWhenBothStepsAreDone() throws Exception {
        // ApplyActivity.start needs a running activity to start from.
        host.launch();
        host.settle();
        ApplyActivity.start(host.activity());
        host.settle();
        assertFalse(host.find("apply").isEnabled());
        assertNull(host.find("user_tick"));
        host.tap("edit_user");
        host.settle();
        // Confirming the personal info ticks the user step; apply stays disabled until the kitchen
        // step is also done.
        host.tap("tvConfirm");
        host.settle();
        assertNotNull(host.find("user_tick"));
        assertNull(host.find("merchant_tick"));
        assertFalse(host.find("apply").isEnabled());
        host.tap("edit_merchant");
        host.settle();
        // Set a location before the address search and map steps.
        MerchantActivityTest.locate(31.2, 121.4);
        host.type("name", "王阿姨厨房");
        host.type("phone", MOBILE);
        host.tap("address_line");
        host.settle();
        host.type("search_text", "幸福路20号");
        host.tap("go_map");
        host.settle();
        host.tap("confirm");
        host.settle();
        host.tap("submit");
        host.settle();
        assertNotNull(host.find("merchant_tick"));
        assertTrue(host.find("apply").isEnabled());
        // The submitted kitchen must reach the server with the address that was searched.
        assertEquals("幸福路20号", merchant().getString("address"));
        host.tap("apply");
        assertEquals("申请已提交，请等待审核", ShadowToast.getTextOfLatestToast());
    }

    /** 设备上（targetSdk 34）带着结果回到停下的申请页：先 onRestart、onStart，再 onActivityResult，最后 onResume */
    @Test
    public void tickFollowsAResultDeliveredAfterOnStart() throws Exception {
        // setup runs create, start and resume; the calls below leave the activity restarted but
        // not yet resumed when the result arrives.
        ActivityController<ApplyActivity> apply = Robolectric.buildActivity(ApplyActivity.class).setup();
        apply.pause().stop().restart();
        // A result for request 20 arrives before resume, yet the user tick must be visible once
        // resume has run.
        shadowOf(apply.get()).callOnActivityResult(20, Activity.RESULT_OK, new Intent());
        apply.resume();
        assertEquals(View.VISIBLE, apply.get().findViewById(R.id.user_tick).getVisibility());
    }

    /** 首页“活动”格子：免配送费关掉后回到首页；满减打开满减页；第三格未开放 */
    @Test
    public void eventGridFromTheDashboard() throws Exception {
        // Start from an approved kitchen that already has free delivery at 20.
        TestApp.http(server, "POST", "/stub/merchants/verify", "mobile=" + MOBILE + "&status=1");
        TestApp.http(server, "POST", "/api/merchants/deliveryFree", "{\"isDeliveryFree\":true,\"deliveryFreeCondition\":20}");
        new com.albetia.model.ServerSetting().saveVersion(1);
        host.launch();
        host.settle();
        host.back();   // 先用返回关掉盖在首页上的新版引导
        host.settle();
        host.tap("kitchen_merchant_event");
        host.settle();
        Activity events = host.activity();
        host.tap("event_more");
        // The third cell only shows a toast and opens nothing.
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
        host.settle();
        host.tap("event_price_off");
        host.settle();
        assertEquals(PriceOffActivity.class, host.activity().getClass());
        host.back();   // 先关掉满减页的引导，再回去
        host.back();
        host.settle();
        host.tap("event_delivery_free");
        host.settle();
        // The delivery screen starts from the server's condition of 20.
        assertEquals("20", TestApp.text(host, "deliver_price"));
        // Switching off and saving sends isDeliveryFree false and returns to the same events
        // screen.
        host.tap("delivery_free");
        host.tap("title_right_btn");
        host.settle();
        assertSame(events, host.activity());
        assertFalse(merchant().getBooleanValue("isDeliveryFree"));
        host.back();
        host.settle();
        // Back from events sets its result to a Merchant that no longer has free delivery.
        Merchant back = (Merchant) shadowOf(events).getResultIntent().getSerializableExtra("Merchant");
        assertFalse(back.getIsDeliveryFree());
    }
}
