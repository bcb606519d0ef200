/*
 * Tests PriceOffActivity with kitchens built by Kitchen, whose rule method posts a verified
 * price-off rule dated relative to now. The pages live in listViews, with index 0 for ongoing
 * rules and 1 for rules not yet started. Each adapter counts its rules plus one extra row. A
 * GuideDialog appears only on the first open, so the other tests dismiss it before touching the
 * list.
 */
package com.albetia.app.merchant.ui;

import android.app.Dialog;

import com.albetia.TestApp;
import com.albetia.commonui.widget.GuideDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** 满减活动（活动页的格子打开它，不带参数）：三页依次为进行中(1)、未开始(0)、已结束(2) */
@RunWith(RobolectricTestRunner.class)
public class PriceOffActivityTest {

    @Test
    public void pagesListRulesByTypeAndGuideShowsOnce() throws Exception {
        Kitchen k = new Kitchen("13800000201", true);
        // The rule from -1 to 1 is running now and lands on page 0. The rule from 1 to 3 starts
        // tomorrow and lands on page 1.
        k.rule(50, 10, -1, 1);
        k.rule(80, 15, 1, 3);
        PriceOffActivity a = k.open(PriceOffActivity.class);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertTrue(guide instanceof GuideDialog && guide.isShowing());
        ((android.view.ViewGroup) guide.findViewById(android.R.id.content)).getChildAt(0).performClick();
        assertFalse(guide.isShowing());
        assertEquals(2, a.listViews.get(0).adapter.getItemCount()); // 一条活动，加“新建”一行
        assertNotNull(k.host.find("满50减10"));
        k.host.tap("未开始");
        k.host.settle();
        assertEquals(2, a.listViews.get(1).adapter.getItemCount());
        k.host.back();
        k.host.settle();
        k.open(PriceOffActivity.class);
        // Reopening shows no new dialog, so the latest dialog is still the first guide.
        assertSame(guide, ShadowDialog.getLatestDialog());
    }

    @Test
    public void pullDownReloads() throws Exception {
        Kitchen k = new Kitchen("13800000202", true);
        PriceOffActivity a = k.open(PriceOffActivity.class);
        ShadowDialog.getLatestDialog().dismiss();
        // The rule is added after the page has loaded, so it appears only once the pull-down on
        // refresh_layout reloads the list.
        k.rule(50, 10, -1, 1);
        PriceOffListView page = a.listViews.get(0);
        k.host.drag("refresh_layout", 400);
        k.host.settle();
        assertEquals(2, page.adapter.getItemCount());
    }

    @Test
    public void errorThenRetryLoads() throws Exception {
        Kitchen k = new Kitchen("13800000203", false);
        PriceOffActivity a = k.open(PriceOffActivity.class);
        ShadowDialog.getLatestDialog().dismiss();
        PriceOffListView page = a.listViews.get(0);
        // With no kitchen yet the load fails and the empty view shows. After the kitchen and a
        // rule are created, tapping the error text retries and fills the list.
        assertTrue(page.mEmpty.isShown());
        TestApp.http(k.server, "POST", "/api/merchants", "{\"name\":\"王家厨房\"}");
        k.rule(50, 10, -1, 1);
        k.host.tap("出错了");
        k.host.settle();
        assertFalse(page.mEmpty.isShown());
        assertEquals(2, page.adapter.getItemCount());
    }
}
