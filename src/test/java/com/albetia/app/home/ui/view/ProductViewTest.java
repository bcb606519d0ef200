/*
 * Binds products into one ProductView and one ProductSpecialView in turn and reads their fields.
 * Each later binding also checks that the marks, the deal text and the ahead time from the earlier
 * dish are reset.
 */
package com.albetia.app.home.ui.view;

import android.view.View;

import com.albetia.api.vo.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.GregorianCalendar;

import static org.junit.Assert.assertEquals;

/** 菜品卡片与特价信息的各个分支；同一个视图先后显示两道菜，前一道的状态不能留下 */
@RunWith(RobolectricTestRunner.class)
public class ProductViewTest {

    /**
     * Name, price 12.5, supply 10 and sold count 3 are fixed; only the marks, the deal and the
     * ahead time vary between calls.
     */
    private static Product dish(boolean main, boolean isNew, String deal, int ahead) {
        Product p = new Product();
        p.setName("红烧肉");
        p.setPrice(12.5);
        p.setSupplyPerDay(10L);
        p.setSoldCount(3);
        p.setMain(main);
        p.setIsNew(isNew);
        p.setDeal(deal);
        p.setAheadOfTime(ahead);
        return p;
    }

    @Test
    public void cardShowsMarksDealAndAheadTime() {
        ProductView v = new ProductView(RuntimeEnvironment.getApplication());
        v.setProduct(dish(true, false, "半份", 30));
        // Shows the price with two decimals: 12.5 becomes ￥12.50.
        assertEquals("￥12.50", v.mPrice.getText().toString());
        assertEquals(View.VISIBLE, v.mMainMark.getVisibility());
        assertEquals(View.GONE, v.mNewMask.getVisibility());
        assertEquals("半份", v.mDeal.getText().toString());
        // An ahead value of 30 shows as 1 day, while 5 below shows as 5 hours.
        assertEquals("提前1天", v.mAheadTime.getText().toString());
        v.setProduct(dish(false, true, "整份", 5));
        assertEquals(View.GONE, v.mMainMark.getVisibility());
        assertEquals(View.VISIBLE, v.mNewMask.getVisibility());
        // The second deal value hides the deal view, whereas the first deal value is shown as
        // text.
        assertEquals(View.GONE, v.mDeal.getVisibility());
        assertEquals("提前5小时", v.mAheadTime.getText().toString());
        // A null deal with ahead 0 hides the ahead-time view.
        v.setProduct(dish(false, false, null, 0));
        assertEquals(View.GONE, v.mAheadTime.getVisibility());
    }

    @Test
    public void specialShowsOnlyForSpecialDishes() {
        ProductSpecialView v = new ProductSpecialView(RuntimeEnvironment.getApplication());
        Product p = dish(false, false, null, 0);
        p.setIsSpecial(true);
        p.setSpecialStartDate(new GregorianCalendar(2026, 0, 5).getTime());
        p.setSpecialPrice(9.9);
        p.setSpecialSupplyPerDay(5);
        v.setProduct(p);
        assertEquals(View.VISIBLE, v.getVisibility());
        // The start date shows as month and day with a trailing dash, the price with two decimals,
        // and the supply as a count of portions.
        assertEquals("01月05日-", v.mSpecialDate.getText().toString());
        assertEquals("活动价￥9.90", v.mSpecialPrice.getText().toString());
        assertEquals("数量5份", v.mSpecialSupply.getText().toString());
        // Clearing the special flag on the same product and binding it again hides the whole view.
        p.setIsSpecial(false);
        v.setProduct(p);
        assertEquals(View.GONE, v.getVisibility());
    }
}
