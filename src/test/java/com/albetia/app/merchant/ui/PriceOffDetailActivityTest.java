/*
 * Robolectric tests of the price-off rule detail screen, driven through a Kitchen helper whose
 * host taps, types and settles like a user. openCreate reaches the blank create form from the rule
 * list, pickDate sets one date through the date dialog, and save fills both amounts and taps save.
 * Each helper ends with settle so the next step sees the finished result. The tests cover creating
 * a rule, the order of the validation messages, and the read-only view with its disable action.
 */
package com.albetia.app.merchant.ui;

import android.app.DatePickerDialog;
import android.content.DialogInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 满减活动详情：从满减列表的“+ 新建满减活动”或一条活动打开 */
@RunWith(RobolectricTestRunner.class)
public class PriceOffDetailActivityTest {

    /**
     * The list screen opens with a dialog, which is dismissed before the new-rule entry is tapped;
     * the Kitchen is returned with the blank detail form showing.
     */
    private static Kitchen openCreate(String mobile) throws Exception {
        Kitchen k = new Kitchen(mobile, true);
        k.verify();
        k.open(PriceOffActivity.class);
        ShadowDialog.getLatestDialog().dismiss();
        k.host.tap("+ 新建满减活动");
        k.host.settle();
        return k;
    }

    /**
     * daysFromNow is added to today's date, so 0 picks today and 7 picks a week ahead. The latest
     * dialog is cast to the DatePickerDialog the tap opened, and the date is confirmed with its
     * positive button.
     */
    private static void pickDate(Kitchen k, String line, int daysFromNow) throws Exception {
        k.host.tap(line);
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, daysFromNow);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        k.host.settle();
    }

    private static void save(Kitchen k, String price, String off) throws Exception {
        k.host.type("price", price);
        k.host.type("off_price", off);
        k.host.tap("保存");
        k.host.settle();
    }

    @Test
    public void createsRule() throws Exception {
        Kitchen k = openCreate("13800000401");
        pickDate(k, "begin_date", 0);
        pickDate(k, "end_date", 7);
        save(k, "100", "20");
        assertTrue(k.host.activity() instanceof PriceOffActivity);
        assertNotNull(k.host.find("满100减20"));
    }

    @Test
    public void checksAmountsAndDatesInOrder() throws Exception {
        Kitchen k = openCreate("13800000402");
        // Each case is amount, reduction and expected toast. The list follows the order the screen
        // checks them, so each case passes every earlier check and fails only its own. The last
        // case has valid amounts (50 off 10) but no dates.
        String[][] cases = {{"", "5", "请输入订单需满金额"}, {"50", "", "请输入立减金额"}, {"0", "5", "订单需满金额必须大于0"},
                {"50", "0", "立减金额必须大于0"}, {"50", "50", "立减金额必须小于订单需满金额"}, {"50", "10", "请选择活动时间"}};
        for (String[] c : cases) {
            save(k, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // With only a start date the date toast still appears and the form stays open, so both
        // dates are required.
        pickDate(k, "begin_date", 0);
        save(k, "50", "10");
        assertEquals("请选择活动时间", ShadowToast.getTextOfLatestToast());
        assertTrue(k.host.activity() instanceof PriceOffDetailActivity);
    }

    @Test
    public void viewIsReadOnlyAndDisables() throws Exception {
        Kitchen k = new Kitchen("13800000403", true);
        // Seeds one rule whose view shows 50 off 10 and the no-limit text.
        k.rule(50, 10, -1, 1);
        PriceOffActivity list = k.open(PriceOffActivity.class);
        ShadowDialog.getLatestDialog().dismiss();
        k.host.tap("满50减10");
        k.host.settle();
        PriceOffDetailActivity view = (PriceOffDetailActivity) k.host.activity();
        assertFalse(view.mPrice.isFocusable());
        assertNotNull(k.host.find("查看满减活动"));
        assertNotNull(k.host.find("无限制"));
        // Disabling the rule leaves the screen, and the list opened earlier is checked through the
        // reference kept above.
        k.host.tap("使活动失效");
        k.host.settle();
        assertEquals(1, list.listViews.get(0).adapter.getItemCount());
        // The ended tab lists the disabled rule, and opening it gives a view without the disable
        // action.
        k.host.tap("已结束");
        k.host.settle();
        k.host.tap("满50减10");
        k.host.settle();
        assertTrue(k.host.activity() instanceof PriceOffDetailActivity);
        assertNull(k.host.find("使活动失效"));
    }
}
