/*
 * Robolectric tests of the dish management list, opened through a Kitchen helper seeded with
 * dishes given as name:price strings. They cover listing, editing through the product form,
 * deleting into the recycle bin, the sort and bin entries, and adding a dish. Each action is
 * followed by settle so the list has reloaded before it is checked.
 */
package com.albetia.app.merchant.ui;

import com.albetia.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 菜品管理（新版厨房页的格子打开它，不带参数） */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivityTest {

    @Test
    public void listsDishes() throws Exception {
        Kitchen k = new Kitchen("13800000101", true, "红烧肉:38", "糖醋鱼:42.5");
        k.open(ProductListActivity.class);
        assertNotNull(k.host.find("红烧肉"));
        // The seeded price 42.5 is shown as ￥42.50. The per-day supply of 10 is not part of the
        // name:price strings.
        assertNotNull(k.host.find("￥42.50"));
        assertNotNull(k.host.find("可供10份"));
    }

    @Test
    public void editSavesAndListReloads() throws Exception {
        Kitchen k = new Kitchen("13800000102", true, "红烧肉:38");
        k.open(ProductListActivity.class);
        k.host.tap("编辑");
        k.host.settle();
        ProductActivity edit = (ProductActivity) k.host.activity();
        // Edit_Position carries the tapped row index, 0 for the only dish; -1 is only the fallback
        // default for the read.
        assertEquals(0, edit.getIntent().getIntExtra("Edit_Position", -1));
        k.host.type("name", "东坡肉");
        // On this form the submit control is found by its id send.
        k.host.tap("send");
        k.host.settle();
        assertTrue(k.host.activity() instanceof ProductListActivity);
        assertNotNull(k.host.find("东坡肉"));
    }

    @Test
    public void deleteFliesToBinAndRemoves() throws Exception {
        Kitchen k = new Kitchen("13800000103", true, "红烧肉:38", "糖醋鱼:42.5");
        ProductListActivity list = k.open(ProductListActivity.class);
        // The child count of the window base is taken before the delete tap to compare against
        // afterwards.
        int views = list.mWindowBase.getChildCount();
        k.host.tap("删除");
        // Before settle runs, the window base has gained exactly one child view for the item
        // flying to the bin.
        assertEquals(views + 1, list.mWindowBase.getChildCount());
        k.host.settle();
        assertEquals("删除成功\n可在回收站恢复菜品", ShadowToast.getTextOfLatestToast());
        assertNull(k.host.find("红烧肉"));
        // The stub server's removed-dishes endpoint is queried directly to confirm that the dish
        // moved to the bin.
        assertTrue(TestApp.http(k.server, "GET", "/api/merchants/products/removed?page=0&size=9", null).contains("红烧肉"));
    }

    @Test
    public void sortEntriesOpenSortAndBin() throws Exception {
        Kitchen k = new Kitchen("13800000104", true, "红烧肉:38", "糖醋鱼:42.5");
        k.open(ProductListActivity.class);
        k.host.tap("菜品排序");
        k.host.settle();
        ProductSortActivity sort = (ProductSortActivity) k.host.activity();
        // The sort screen holds both seeded dishes.
        assertEquals(2, sort.adapter.getItemCount());
        k.host.back();
        k.host.settle();
        k.host.tap("已删除菜品");
        k.host.settle();
        assertTrue(k.host.activity() instanceof RecoverProductActivity);
    }

    @Test
    public void addOpensEmptyProductForm() throws Exception {
        Kitchen k = new Kitchen("13800000105", true);
        k.open(ProductListActivity.class);
        k.host.tap("title_right_btn");
        k.host.settle();
        assertTrue(k.host.activity() instanceof ProductActivity);
        k.host.type("name", "米饭");
        k.host.type("price", "2");
        k.host.type("supply", "50");
        k.host.tap("send");
        k.host.settle();
        assertNotNull(k.host.find("米饭"));
    }
}
