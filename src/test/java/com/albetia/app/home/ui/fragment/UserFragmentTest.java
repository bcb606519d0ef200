/*
 * One test walks the user tab, page 3 of HomeTabActivity, after a stub login. It checks the name,
 * city and version row, the contact dialog firing a dial intent, the no-update toast, and that
 * logout returns to the login screen and clears the token.
 */
package com.albetia.app.home.ui.fragment;

import android.content.Intent;
import android.os.Looper;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.login.ui.LoginActivity;
import com.albetia.model.UserInfo;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.albetia.TestApp.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserFragmentTest {

    /** 我的：用户与版本、联系我们拨号、检查更新（没有更新）的提示、标题栏退出登录 */
    @Test
    public void userTab() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000011");
        UserInfo user = App.getApp().getUserInfo();
        // The city is set on the in-memory user info before the tab opens, and the tab shows it as
        // the description.
        user.setCity("北京");
        Host host = new Host();
        host.open(new Intent(App.getApp(), HomeTabActivity.class).putExtra(HomeTabActivity.SHOW_PAGE_NUM, 3));
        host.settle();
        assertEquals("厨友0011", text(host, "user_name"));
        assertEquals("北京", text(host, "user_desc"));
        assertTrue(host.texts().contains("1.0  (content_right)"));

        host.tap("联系我们");
        host.settle();
        assertTrue(host.texts().contains("[dialog] 400-000-0000  (message)"));
        host.tap("呼叫");
        // Idling the main looper runs the click, so the dial intent is recorded. Peek reads the
        // intent without removing it.
        shadowOf(Looper.getMainLooper()).idle();
        Intent dial = shadowOf(host.activity()).peekNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        host.settle();

        host.tap("检查更新");
        host.settle();
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());

        host.tap("退出登录");
        host.settle();
        assertTrue(host.activity() instanceof LoginActivity);
        // Logout must also clear the stored token, not just switch to the login screen.
        assertNull(App.getApp().getUserInfo().getToken());
    }
}
