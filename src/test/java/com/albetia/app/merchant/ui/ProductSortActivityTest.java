/*
 * Robolectric tests of the dish sort screen reached from dish management. Dragging handles and
 * then submitting must reorder the list, and a kitchen with no dishes must show the empty text.
 */
package com.albetia.app.merchant.ui;

import com.albetia.app.home.ui.adapter.ProductListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** 菜品排序：从菜品管理的“菜品排序”打开，按住把手拖动，“完成”提交 */
@RunWith(RobolectricTestRunner.class)
public class ProductSortActivityTest {

    @Test
    public void dragThenSubmitReordersDishes() throws Exception {
        Kitchen k = new Kitchen("13800000301", true, "红烧肉:38", "糖醋鱼:42.5", "米饭:2");
        k.open(ProductListActivity.class);
        k.host.tap("菜品排序");
        k.host.settle();
        ProductSortActivity sort = (ProductSortActivity) k.host.activity();
        // 按住把手拖过几行（负数向上）；末行拖到列表顶边上，触摸助手每帧滚动列表，直到手指抬起
        int row = sort.mRecyclerView.getChildAt(0).getHeight();
        // Handles count from 1. Handle 1 moves the first dish down one and a half rows, past the
        // second dish.
        k.host.drag("sort_handle#1", row * 3 / 2);
        k.host.settle();
        // Handle 3 then goes three rows up to the top. The expected order after submit is
        // therefore the third seeded dish, then the second, then the first.
        k.host.drag("sort_handle#3", -row * 3);
        k.host.settle();
        k.host.tap("完成");
        k.host.settle();
        // Submitting returns to the list, whose adapter must hold the new order.
        assertEquals("排序成功", ShadowToast.getTextOfLatestToast());
        ProductListAdapter rows = ((ProductListActivity) k.host.activity()).adapter;
        assertEquals("米饭", rows.getItem(0).getName());
        assertEquals("糖醋鱼", rows.getItem(1).getName());
        assertEquals("红烧肉", rows.getItem(2).getName());
    }

    @Test
    public void noDishesShowsEmptyText() throws Exception {
        Kitchen k = new Kitchen("13800000302", true);
        k.open(ProductListActivity.class);
        k.host.tap("菜品排序");
        k.host.settle();
        assertNotNull(k.host.find("没有可以排序的菜品"));
    }
}
