/*
 * Covers the kitchen editor reached from the kitchen tab. KitchenProfile sets up the signed-in
 * home, opens the editor with a Merchant, chooses addresses and photos, and counts grid cells. The
 * tests check that a kitchen without a rid is added while one with a rid is edited, the order of
 * the save checks, the mess-hall count, and the discard dialog on back. They also check that
 * uploaded pictures are what a later launch finds in the editor's merchant extra.
 */
package com.albetia.app.merchant.ui;

import android.view.View;
import android.widget.CompoundButton;

import com.albetia.TestApp;
import com.albetia.api.vo.Merchant;
import com.albetia.app.R;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.albetia.app.merchant.ui.KitchenProfile.cell;
import static com.albetia.app.merchant.ui.KitchenProfile.cells;
import static com.albetia.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditMerchantActivityTest {

    /**
     * Reads a switch through CompoundButton, so any checkable view works here.
     */
    private static boolean checked(Host host, String idName) {
        return ((CompoundButton) host.find(idName)).isChecked();
    }

    /** 添加菜品时还没有厨房：先编辑厨房（addMerchant），再从头部改（editMerchant），头部和替身都是新资料 */
    @Test
    public void addThenEditKitchenFromKitchenTab() throws Exception {
        Host host = KitchenProfile.home("13800000031");
        // With no kitchen yet, adding a dish shows a toast and lands in the editor instead.
        host.tap("btnAddFood");
        host.settle();
        assertEquals("您还没有编辑厨房信息，请先编辑厨房", ShadowToast.getTextOfLatestToast());
        host.type("etMerchantName", "小王厨房");
        KitchenProfile.address(host, "长宁路1号");
        host.type("etPhone", "13800000031");
        // Each tap flips a switch from its default; the checks further down show that self-send
        // ends off while self-pick and mess hall end on.
        host.tap("sbSelfSend");
        host.tap("sbSelfPick");
        host.tap("sbMessHall");
        // Two adds and one minus must end at 1, as checked after reopening.
        host.tap("btnAdd");
        host.tap("btnAdd");
        host.tap("btnMinus");
        host.tap("tvCheck");
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        assertEquals("小王厨房", text(host, "tvName"));

        // Reopening from the header must show the values that were saved.
        host.tap("rlUser");
        host.settle();
        assertEquals("长宁路1号", text(host, "tvAddress"));
        assertEquals("13800000031", text(host, "etPhone"));
        assertEquals("1", text(host, "etMessNum"));
        assertFalse(checked(host, "sbSelfSend"));
        assertTrue(checked(host, "sbSelfPick") && checked(host, "sbMessHall"));
        host.type("etMerchantName", "老王厨房");
        host.tap("tvCheck");
        host.settle();
        assertEquals("老王厨房", text(host, "tvName"));

        // A fresh launch must show the edited name, so the change reached the stub server.
        assertEquals("老王厨房", text(TestApp.launch(), "tvName"));
    }

    @Test
    public void saveChecksNameAddressPhoneInOrder() throws Exception {
        Host host = KitchenProfile.home("13800000032");
        host.tap("rlUser");
        host.settle();
        // Spaces alone count as empty; each tap stops at the first failing field, in the order
        // name, address, phone.
        host.type("etMerchantName", "  ");
        host.tap("tvCheck");
        assertEquals("厨房名称不能为空", ShadowToast.getTextOfLatestToast());
        host.type("etMerchantName", "小王厨房");
        host.tap("tvCheck");
        assertEquals("地址不能为空", ShadowToast.getTextOfLatestToast());
        KitchenProfile.address(host, "长宁路1号");
        host.type("etPhone", " ");
        host.tap("tvCheck");
        // When a check fails, the editor stays open.
        host.settle();
        assertEquals("电话不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof EditMerchantActivity);
    }

    @Test
    public void messHallSwitchShowsCountThatNeverGoesBelowZero() throws Exception {
        Host host = KitchenProfile.home("13800000033");
        host.tap("rlUser");
        host.settle();
        // The count controls stay hidden until the mess-hall switch is on.
        assertNull(host.find("btnAdd"));
        host.tap("sbMessHall");
        // Starting from an empty count, minus stops at 0 and add gives 1.
        host.type("etMessNum", "");
        host.tap("btnMinus");
        host.tap("btnMinus");
        assertEquals("0", text(host, "etMessNum"));
        host.type("etMessNum", "");
        host.tap("btnAdd");
        assertEquals("1", text(host, "etMessNum"));
        // Switching off hides the controls again.
        host.tap("sbMessHall");
        assertNull(host.find("btnAdd"));
    }

    /** 有 rid 的厨房走 editMerchant：替身上还没有这个厨房时拒绝，页面留着 */
    @Test
    public void kitchenWithRidIsEditedNotAdded() throws Exception {
        Host host = KitchenProfile.home("13800000034");
        Merchant merchant = KitchenProfile.merchant();
        // A rid marks an existing kitchen, so saving edits rather than adds; the stub has no
        // kitchen 99 and refuses the edit.
        merchant.setRid(99L);
        KitchenProfile.openEditor(host, merchant);
        host.tap("tvCheck");
        host.settle();
        assertEquals("请先创建厨房", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof EditMerchantActivity);
        // No dialog may be left showing after the refusal.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void titleBackAsksBeforeLeaving() throws Exception {
        Host host = KitchenProfile.home("13800000035");
        host.tap("rlUser");
        host.settle();
        host.type("etMerchantName", "小王厨房");
        host.tap("left_button");
        // Back with unsaved edits asks before leaving.
        assertEquals("确定放弃编辑厨房吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Cancel keeps the editor open; confirming below returns home with an empty kitchen name,
        // because nothing was saved.
        host.tap("取消");
        host.settle();
        assertTrue(host.activity() instanceof EditMerchantActivity);
        host.tap("left_button");
        host.tap("确定");
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        assertEquals("", text(host, "tvName"));
    }

    /** 选图、裁剪、上传到替身，保存后厨房的图片就是上传的那张 */
    @Test
    public void photoIsChosenCroppedUploadedAndSaved() throws Exception {
        Host host = KitchenProfile.home("13800000036");
        KitchenProfile.openEditor(host, KitchenProfile.merchant());
        KitchenProfile.photo(host, "photo-1".getBytes("UTF-8"));
        // The uploaded photo plus the add tile.
        assertEquals(2, cells(host));
        host.tap("tvCheck");
        host.settle();

        Host again = TestApp.launch();
        again.tap("rlUser");
        again.settle();
        assertEquals(2, cells(again));
        // The editor receives its Merchant as the merchant extra, and its pictures hold the saved
        // url.
        String url = ((Merchant) again.activity().getIntent().getSerializableExtra("merchant")).getPictures();
        // Strip the base url to fetch the path from the stub, then compare it with the uploaded
        // bytes.
        assertEquals("photo-1", TestApp.http(KitchenProfile.server, "GET", url.substring(KitchenProfile.server.getBaseUrl().length()), null));
    }

    /** 满六张不再有“添加”格；删掉一张后它回来，保存的是剩下的图 */
    @Test
    public void gridHoldsSixPhotosAndDeleteBringsAddTileBack() throws Exception {
        Host host = KitchenProfile.home("13800000037");
        String files = KitchenProfile.server.getBaseUrl() + "/files/";
        Merchant merchant = KitchenProfile.merchant();
        // Five existing pictures give five cells plus the add tile.
        merchant.setPictures(files + "a.png," + files + "b.png," + files + "c.png," + files + "d.png," + files + "e.png");
        KitchenProfile.openEditor(host, merchant);
        assertEquals(6, cells(host));
        KitchenProfile.photo(host, "photo-6".getBytes("UTF-8"));
        // The sixth photo takes the add tile's place, so the count stays six and the last cell now
        // has a delete button.
        assertEquals(6, cells(host));
        assertEquals(View.VISIBLE, cell(host, 5, R.id.ivDel).getVisibility());
        cell(host, 0, R.id.ivDel).performClick();
        assertEquals(6, cells(host));
        // Deleting the first picture restores the add tile, which has no delete button.
        assertEquals(View.GONE, cell(host, 5, R.id.ivDel).getVisibility());
        host.tap("tvCheck");
        host.settle();

        Host again = TestApp.launch();
        again.tap("rlUser");
        again.settle();
        String saved = ((Merchant) again.activity().getIntent().getSerializableExtra("merchant")).getPictures();
        // The upload's file name is unknown, so only the prefix is checked: the four kept pictures
        // in order, followed by one more file url.
        assertTrue(saved, saved.startsWith(files + "b.png," + files + "c.png," + files + "d.png," + files + "e.png," + files));
    }
}
