/*
 * Tests PlaceLabelActivity against the server. The first search page fills 20 rows, and pulling up
 * past the end loads one more place and disables further loading. Typing a query replaces the
 * rows. Picking a row or typing a label finishes the page with that text in the PARAM_POI extra.
 * Every row count subtracts the header and footer views the list adds.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.albetia.TestApp;
import com.albetia.start.Host;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlaceLabelActivityTest {

    @Test
    public void searchesPagesAndReturnsThePickedPlace() throws Exception {
        TestApp.server();
        Host host = new Host();
        Activity activity = host.open(new Intent(RuntimeEnvironment.getApplication(), PlaceLabelActivity.class));
        host.settle();
        PullToRefreshListView list = (PullToRefreshListView) host.find("place_list");
        ListView rows = list.getRefreshableView();
        // Only place rows are counted. The list starts enabled so that more can be loaded.
        assertEquals(20, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        assertTrue(list.isEnabled());

        for (int i = 0; i < 2; i++) {
            // Two drags reach the bottom of the 20 rows. The third pull-up then loads a page
            // holding just one more place, after which the list is disabled.
            host.drag("place_list", -300);   // 滑到底
            host.settle();
        }
        host.drag("place_list", -300);   // 再上拉加载
        host.settle();
        assertEquals(21, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        assertFalse(list.isEnabled());

        host.type("tag_input", "小卖部");   // 没有这样的地方：列表清空，不留旧的一页
        host.settle();
        assertEquals(0, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());

        host.type("tag_input", "阳光");
        host.settle();
        assertNotNull(host.find("阳光花园"));
        // Tapping the matching row finishes the page with that row's name as PARAM_POI.
        host.tap("阳光花园");
        host.settle();
        assertEquals("阳光花园", shadowOf(activity).getResultIntent().getStringExtra("PARAM_POI"));
    }

    @Test
    public void typedLabelIsReturnedAsIs() throws Exception {
        TestApp.server();
        Host host = new Host();
        Activity activity = host.open(new Intent(RuntimeEnvironment.getApplication(), PlaceLabelActivity.class));
        host.settle();
        host.type("tag_input", "我家楼下");
        host.settle();
        // add_btn returns the typed text unchanged with RESULT_OK, without choosing any search
        // result.
        host.tap("add_btn");
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("我家楼下", shadowOf(activity).getResultIntent().getStringExtra("PARAM_POI"));
    }
}
