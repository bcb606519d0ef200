/*
 * Smoke tests for screens opened directly by intent through one shared Host: the account record
 * list, the address editor, and two entry activities that only have to open.
 */
package com.albetia.app.setting;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.albetia.TestApp;
import com.albetia.app.common.DispatchActivity;
import com.albetia.app.wxapi.WXEntryActivity;
import com.albetia.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RemainingScreensTest {
    private final Host host = new Host();

    @Test
    public void accountListShowsEachAccountAndToastsItsFields() throws Exception {
        TestApp.loginAs(TestApp.server(), "13800000021");
        host.open(new Intent(RuntimeEnvironment.getApplication(), TransrecordActivity.class));
        host.settle();
        RecyclerView list = (RecyclerView) host.find("recycler_view");
        // The stub server holds five records for this account. Tapping the row that shows
        // WAIT_CONFIRM toasts that same text.
        assertEquals(5, list.getAdapter().getItemCount());
        host.tap("WAIT_CONFIRM");
        assertEquals("WAIT_CONFIRM", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void addressIsEditedAndReturned() throws Exception {
        Activity activity = host.open(new Intent(RuntimeEnvironment.getApplication(), PersonAddressActivity.class)
                .putExtra("address", "幸福路"));
        host.settle();
        // Spaces at both ends are trimmed. On 完成 the screen sets result code 10 and returns the
        // trimmed text under "address".
        host.type("etAddress", " 幸福路18号 ");
        host.tap("完成");
        assertEquals(10, shadowOf(activity).getResultCode());
        assertEquals("幸福路18号", shadowOf(activity).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void wechatCallbackAndDispatchOpen() throws Exception {
        // No login is set up first; each activity just must not finish itself on opening.
        assertFalse(host.open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class)).isFinishing());
        assertFalse(host.open(new Intent(RuntimeEnvironment.getApplication(), DispatchActivity.class)).isFinishing());
    }
}
