/*
 * Tests the home screen. Its four tabs each swap in their own fragment with no back button. Push
 * payloads built by JumpHandler select the money or order tab, both on create and on a new intent.
 * The back key must be pressed twice in quick succession to finish the activity. Each test first
 * sets up a stub and a logged-in merchant through Kitchens.open.
 */
package com.albetia.app.home.ui;

import android.app.Application;
import android.widget.TabHost;
import android.widget.TabWidget;

import com.albetia.TestApp;
import com.albetia.app.R;
import com.albetia.app.home.Kitchens;
import com.albetia.app.home.ui.fragment.KitchenFragment;
import com.albetia.app.home.ui.fragment.MoneyFragment;
import com.albetia.app.home.ui.fragment.OrderFragment;
import com.albetia.app.home.ui.fragment.UserFragment;
import com.albetia.receiver.JumpHandler;
import com.albetia.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class HomeTabActivityTest {

    @Test
    public void fourTabsSwapTheirFragmentsWithoutBackButton() throws Exception {
        Kitchens.open("13800000101", "张家小厨");
        Host host = TestApp.launch();
        HomeTabActivity home = (HomeTabActivity) host.activity();
        assertTrue(Kitchens.tab(home) instanceof KitchenFragment);
        TabWidget tabs = ((TabHost) home.findViewById(R.id.tabhost)).getTabWidget();
        assertEquals(4, tabs.getTabCount());
        Class<?>[] shows = {KitchenFragment.class, OrderFragment.class, MoneyFragment.class, UserFragment.class};
        // Clicking from the last tab down to the first makes every click a real change, since the
        // screen starts on tab 0. (i + 1) % 4 is the tab clicked just before: after clicking 2,
        // tab 3 must have lost selection; after clicking 3, tab 0.
        for (int i = 3; i >= 0; i--) {
            tabs.getChildTabViewAt(i).performClick();
            host.settle();
            assertTrue(shows[i].isInstance(Kitchens.tab(home)));
            assertTrue(tabs.getChildTabViewAt(i).findViewById(R.id.icon).isSelected());
            assertFalse(tabs.getChildTabViewAt((i + 1) % 4).findViewById(R.id.icon).isSelected());
            assertNull(host.find("返回"));
        }
    }

    @Test
    public void pushesOpenTheTabTheyName() throws Exception {
        Kitchens.open("13800000102", null);
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<HomeTabActivity> c = Robolectric.buildActivity(HomeTabActivity.class,
                JumpHandler.jump(app, "{\"type\":9}")).setup();
        // Fragment transactions are committed asynchronously, so they are run before the current
        // tab is read.
        c.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(Kitchens.tab(c.get()) instanceof MoneyFragment);
        // newIntent delivers the second push to the same activity instance, which tests
        // onNewIntent rather than a fresh launch.
        c.newIntent(JumpHandler.jump(app, "{\"type\":4}"));
        c.get().getSupportFragmentManager().executePendingTransactions();
        assertTrue(Kitchens.tab(c.get()) instanceof OrderFragment);
    }

    @Test
    public void backTwiceWithinTheTimeExits() throws Exception {
        Kitchens.open("13800000103", null);
        Host host = TestApp.launch();
        host.back();
        assertTrue(Kitchens.shown(host).contains("[toast] 再次点击退出丫米商户端"));
        // Waiting 1.3 s lets the exit window lapse, so the next back only shows the toast again.
        // The third press, made at once, finishes the activity.
        Thread.sleep(1300);
        host.back();
        assertTrue(Kitchens.shown(host).contains("[toast] 再次点击退出丫米商户端"));
        assertFalse(host.activity().isFinishing());
        host.back();
        assertTrue(host.activity().isFinishing());
        host.settle();
        assertNull(host.activity());
    }
}
