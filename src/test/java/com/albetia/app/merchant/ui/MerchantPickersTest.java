/*
 * Tests for the four picker pages opened from the profile editor: speciality cuisines, kitchen
 * story, business days, and lunch or dinner hours. Each test logs a new merchant in through
 * KitchenProfile.home, opens EditMerchantActivity with a prepared Merchant, drives one picker, and
 * checks the label filled back into the editor. saveAndReopen saves with tvCheck, launches the app
 * again and re-enters the editor from rlUser. The label shown there therefore comes from what the
 * server stored, not from the first editor's state.
 */
package com.albetia.app.merchant.ui;

import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.TimePicker;

import com.albetia.TestApp;
import com.albetia.api.vo.Merchant;
import com.albetia.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.albetia.app.merchant.ui.KitchenProfile.item;
import static com.albetia.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** 编辑厨房页打开的四个选择页：拿手菜系、厨房故事、营业日、午餐/晚餐营业时间 */
@RunWith(RobolectricTestRunner.class)
public class MerchantPickersTest {

    /** 保存后重开应用，从厨房页头部再进编辑页：看到的是替身存下的资料 */
    private static Host saveAndReopen(Host host) throws Exception {
        // tvCheck saves the editor. The new Host starts from launch, so nothing held only by the
        // old activities carries over.
        host.tap("tvCheck");
        host.settle();
        Host again = TestApp.launch();
        again.tap("rlUser");
        again.settle();
        return again;
    }

    /**
     * Casts whatever view carries that id name to TimePicker.
     */
    private static TimePicker picker(Host host, String idName) {
        return (TimePicker) host.find(idName);
    }

    @Test
    public void specialityCuisinesArePickedAndSaved() throws Exception {
        Host host = KitchenProfile.home("13800000041");
        KitchenProfile.openEditor(host, KitchenProfile.merchant());
        host.tap("rlGoodFoods");
        host.settle();
        // Tapped as 粤菜 then 川菜, yet the label reads 川菜 粤菜, so the label follows list order, not
        // tap order.
        item(host, "粤菜");
        item(host, "川菜");
        host.tap("完成");
        host.settle();
        assertEquals("川菜 粤菜", text(host, "tvGoodFoods"));
        assertEquals("川菜 粤菜", text(saveAndReopen(host), "tvGoodFoods"));
    }

    /** 带进来的两个已算在“最多两个”里；取消一个后才能选别的 */
    @Test
    public void preCheckedCuisinesCountTowardsTwo() throws Exception {
        Host host = KitchenProfile.home("13800000042");
        Merchant merchant = KitchenProfile.merchant();
        merchant.setGoodCuisine("川菜,粤菜");
        KitchenProfile.openEditor(host, merchant);
        host.tap("rlGoodFoods");
        host.settle();
        // The two preset cuisines already fill both slots, so 湘菜 is refused. Unticking 川菜 first
        // lets 湘菜 in, giving 粤菜 湘菜.
        item(host, "湘菜");
        assertEquals("拿手菜系最多选择两个", ShadowToast.getTextOfLatestToast());
        item(host, "川菜");
        item(host, "湘菜");
        host.tap("完成");
        host.settle();
        assertEquals("粤菜 湘菜", text(host, "tvGoodFoods"));
    }

    @Test
    public void storyWithRemainingCharactersIsSaved() throws Exception {
        Host host = KitchenProfile.home("13800000043");
        KitchenProfile.openEditor(host, KitchenProfile.merchant());
        host.tap("rlStory");
        host.settle();
        host.type("etStory", "  我家的红烧肉  ");
        // Ten characters, spaces included, leave 2990. The story is saved trimmed to six
        // characters, which is why the reopened page shows 2994.
        assertEquals("还可以输入2990字", text(host, "tvTextCount"));
        host.tap("完成");
        host.settle();
        assertEquals("我家的红烧肉", text(host, "tvStory"));
        Host again = saveAndReopen(host);
        assertEquals("我家的红烧肉", text(again, "tvStory"));
        again.tap("rlStory");
        again.settle();
        assertEquals("我家的红烧肉", text(again, "etStory"));
        assertEquals("还可以输入2994字", text(again, "tvTextCount"));
    }

    @Test
    public void businessDaysArePickedAndSaved() throws Exception {
        Host host = KitchenProfile.home("13800000044");
        KitchenProfile.openEditor(host, KitchenProfile.merchant());
        host.tap("rlRunWeek");
        host.settle();
        // Monday to Friday ticked together are labelled with the single word 工作日 rather than five
        // day names.
        for (String day : new String[]{"周一", "周二", "周三", "周四", "周五"}) {
            item(host, day);
        }
        host.tap("完成");
        host.settle();
        assertEquals("工作日", text(host, "tvRunWeek"));
        assertEquals("工作日", text(saveAndReopen(host), "tvRunWeek"));
    }

    /** 午餐开关打开营业时间页（默认 9:00-13:00），交回的时段并进厨房的营业时间；晚餐页没有交回时开关复位 */
    @Test
    public void lunchHoursArePickedAndSaved() throws Exception {
        Host host = KitchenProfile.home("13800000046");
        KitchenProfile.openEditor(host, KitchenProfile.merchant());
        host.tap("sbOnDay");
        // With no stored hours, switching lunch on opens BusinessHourAct preset to 9:00-13:00.
        host.settle();
        assertTrue(host.activity() instanceof BusinessHourAct);
        assertEquals(9, (int) picker(host, "tpStart").getCurrentHour());
        assertEquals(13, (int) picker(host, "tpEnd").getCurrentHour());
        // 像用户那样点选择器的“+”：开始的时 +1，分 +30
        host.tap("increment#1");
        // Each tap adds one minute to the start time, turning 10:00 into 10:30.
        for (int i = 0; i < 30; i++) {
            host.tap("increment#2");
        }
        assertEquals("10:30", text(host, "tvStartTime"));
        host.tap("完成");
        host.settle();
        assertEquals("10:30-13:00", text(host, "tvOnDayTime"));

        host.tap("sbOnNight");
        host.settle();
        // Dinner defaults to 15:00-20:00. Backing out without confirming leaves sbOnNight
        // unchecked again.
        assertEquals(15, (int) picker(host, "tpStart").getCurrentHour());
        assertEquals(20, (int) picker(host, "tpEnd").getCurrentHour());
        host.back();
        host.settle();
        assertFalse(((CompoundButton) host.find("sbOnNight")).isChecked());

        host.tap("tvCheck");
        host.settle();
        Host again = TestApp.launch();
        // Only lunch was saved, so the relaunched home page shows 午餐 in tvTime.
        assertEquals("午餐", text(again, "tvTime"));
        again.tap("rlUser");
        again.settle();
        assertTrue(((CompoundButton) again.find("sbOnDay")).isChecked());
        // 存下的时段在标签上看得见
        assertEquals("10:30-13:00", ((TextView) again.find("tvOnDayTime")).getText().toString());
    }

    /** 改晚餐时段时保留午餐那半；关掉的午餐不再发送 */
    @Test
    public void newDinnerHoursKeepLunchAndSwitchedOffLunchIsDropped() throws Exception {
        Host host = KitchenProfile.home("13800000047");
        Merchant merchant = KitchenProfile.merchant();
        merchant.setBusinessHours("11:00-13:00,17:00-20:00");
        KitchenProfile.openEditor(host, merchant);
        // The stored hours leave dinner switched on. The first tap turns it off, and the second
        // turns it on and opens the hours page preset to the stored 17:00.
        host.tap("sbOnNight");
        host.tap("sbOnNight");
        host.settle();
        assertEquals(17, (int) picker(host, "tpStart").getCurrentHour());
        // Raises the end hour from 20 to 21, so dinner becomes 17:00-21:00 while the lunch half
        // 11:00-13:00 is kept.
        host.tap("increment#3");
        host.tap("完成");
        host.settle();
        assertEquals("11:00-13:00", text(host, "tvOnDayTime"));
        assertEquals("17:00-21:00", text(host, "tvOnNightTime"));
        // Switching lunch off before saving drops it, so the relaunched home page shows only 晚餐.
        host.tap("sbOnDay");
        host.tap("tvCheck");
        host.settle();
        assertEquals("晚餐", text(TestApp.launch(), "tvTime"));
    }
}
