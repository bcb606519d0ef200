/*
 * Robolectric tests of the bank card screen, reached by logging in, opening the money tab and
 * tapping the card row. The bank and the city are chosen in picker screens, and fill types the
 * text fields. pick taps each label or id in turn, with a settle after each. The tests cover a
 * full bind and the read-only view that follows it, the order of the field checks, backing out of
 * the pickers, and the letter bar of the city list.
 */
package com.albetia.app.setting;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import static com.albetia.app.home.ui.fragment.MoneyFragmentTest.openMoneyTab;
import static com.albetia.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BankCardActivityTest {

    /** 登录后从钱包页的银行卡一行进银行卡页 */
    private static Host openCard(String mobile) throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, mobile);
        Host host = openMoneyTab();
        host.tap("line_set_card");
        host.settle();
        assertTrue(host.activity() instanceof BankCardActivity);
        return host;
    }

    private static void fill(Host host, String cardNo, String again) {
        host.type("bank_branch", "西湖支行");
        host.type("bank_cardno", cardNo);
        host.type("bank_cardno_again", again);
        host.type("bank_owner", "张三");
        host.type("bank_owner_id", "330106199001011234");
    }

    private static void pick(Host host, String... taps) throws Exception {
        for (String what : taps) {
            host.tap(what);
            host.settle();
        }
    }

    @Test
    public void bindsCardThroughPickersThenShowsItReadOnly() throws Exception {
        Host host = openCard("13800000091");
        assertEquals("完成", text(host, "btn_confirm"));
        // Taps the bank picker, then a bank, then the place picker. The place picker opens on a
        // city list with a hot-cities header.
        pick(host, "bank_area", "招商银行", "place_area");
        assertNotNull(host.find("热门城市"));
        pick(host, "成都", "武侯区");
        assertEquals("招商银行", text(host, "bank_name"));
        // City and district are joined with no separator in the place field.
        assertEquals("成都武侯区", text(host, "bank_place"));
        fill(host, "6225880112345678", "6225880112345678");
        pick(host, "btn_confirm");
        assertEquals("6225880112345678", text(host, "cardNum"));
        // The bound card is kept on the App together with the bank's bin code.
        assertEquals("CMB", App.getApp().getBankCard().getBinCode());

        pick(host, "line_set_card");
        // Reopening a bound card shows an edit button, hides the repeat card field and disables
        // the card number until edit is tapped.
        assertEquals("编辑", text(host, "btn_confirm"));
        assertNull(host.find("bank_cardno_again"));
        assertFalse(host.find("bank_cardno").isEnabled());
        pick(host, "编辑");
        assertEquals("完成", text(host, "btn_confirm"));
        assertTrue(host.find("bank_cardno").isEnabled());
        assertNotNull(host.find("bank_cardno_again"));
    }

    @Test
    public void checksFieldsBeforeSendingAndStaysOnServerRefusal() throws Exception {
        Host host = openCard("13800000092");
        fill(host, "6225880112345678", "6225880112345678");
        // With no bank chosen, the incomplete-information toast comes first, even though all the
        // text fields are filled.
        pick(host, "btn_confirm");
        assertEquals("信息请填写完整！", ShadowToast.getTextOfLatestToast());
        pick(host, "bank_area", "工商银行");
        // Card numbers that differ only in the last digit give the mismatch toast.
        fill(host, "6225880112345678", "6225880112345679");
        pick(host, "btn_confirm");
        assertEquals("两次信息输入不一致！", ShadowToast.getTextOfLatestToast());
        // A five-digit number matches its repeat but fails the card number check.
        fill(host, "12345", "12345");
        pick(host, "btn_confirm");
        assertEquals("请填写正确的银行卡号", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof BankCardActivity);
        // After all three refusals the screen stays open and no card is stored on the App.
        assertNull(App.getApp().getBankCard());
    }

    @Test
    public void backingOutOfPickersKeepsTheCardScreen() throws Exception {
        Host host = openCard("13800000093");
        pick(host, "bank_area");
        // Backing out of each picker returns to the card screen, with the bank and place fields
        // still empty.
        host.back();
        host.settle();
        pick(host, "place_area", "成都");
        host.back();
        host.settle();
        assertTrue(host.activity() instanceof BankCardActivity);
        assertEquals("", text(host, "bank_name"));
        assertEquals("", text(host, "bank_place"));
    }

    @Test
    public void slideBarLetterJumpsToItsSection() throws Exception {
        Host host = openCard("13800000094");
        pick(host, "place_area");
        StickyListHeadersListView list = (StickyListHeadersListView) host.find("city_list");
        View bar = host.find("alpha_bar");
        // The bar height is split into 27 equal slots, and y is the middle of slot 8 counted from
        // 0. For example, a 540px bar gives 20px slots and y = 170. The list must then start at
        // position 8.
        float y = (8 + 0.5f) * bar.getHeight() / 27f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, y, 0));
        host.settle();
        assertEquals(8, list.getFirstVisiblePosition());
    }
}
