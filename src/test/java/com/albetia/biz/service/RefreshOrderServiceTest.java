/*
 * Tests the foreground order service that runs with the home screen. host and home are set by the
 * test through Orders.home, and shownTab reads the fragment in realtabcontent. poll moves the
 * shadow clock 30 s, idles only the looper whose thread is named after RefreshOrderService, then
 * settles the UI. A new order must play neworder on SoundInstance's mSoundPool, switch home from
 * the kitchen tab to the order tab, and leave a notification that brings back the same home.
 */
package com.albetia.biz.service;

import android.app.Notification;
import android.app.Service;
import android.media.SoundPool;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.widget.TabHost;

import com.albetia.app.R;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.home.ui.fragment.KitchenFragment;
import com.albetia.app.home.ui.fragment.OrderFragment;
import com.albetia.app.home.ui.view.Orders;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class RefreshOrderServiceTest {

    private Host host;
    private HomeTabActivity home;

    private Fragment shownTab() {
        return home.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
    }

    /**
     * Tab 0 is the kitchen tab; clicking its view switches tabs as a user would.
     */
    private void tapKitchenTab() throws Exception {
        ((TabHost) home.findViewById(R.id.tabhost)).getTabWidget().getChildTabViewAt(0).performClick();
        host.settle();
        assertTrue(shownTab() instanceof KitchenFragment);
    }

    /** 过了 30 秒：服务的线程查一次待处理订单 */
    private void poll() throws Exception {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(30));
        for (Looper looper : ShadowLooper.getAllLoopers()) {
            // The service's worker is found by thread name; other loopers are not idled.
            if (RefreshOrderService.class.getSimpleName().equals(looper.getThread().getName())) {
                shadowOf(looper).idle();
            }
        }
        host.settle();
    }

    /** 释放提示音以后再来新订单：单例重建声音池，照样响 */
    @Test
    public void alertPlaysAgainAfterClear() {
        // clear releases the pool, so play has to build a new one. This is why mSoundPool is read
        // only after play.
        SoundInstance.getInstance().clear();
        SoundInstance.getInstance().play();
        SoundPool sounds = ReflectionHelpers.getField(SoundInstance.getInstance(), "mSoundPool");
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.neworder));
    }

    @Test
    public void newOrderSoundsSwitchesHomeToOrdersAndNotificationOpensThem() throws Exception {
        StubServer server = Orders.shop("13800000641");
        // Clears sounds played in earlier steps, so wasResourcePlayed reports only this test's
        // alert.
        SoundPool sounds = ReflectionHelpers.getField(SoundInstance.getInstance(), "mSoundPool");
        shadowOf(sounds).clearPlayed();
        host = Orders.home(1);
        home = (HomeTabActivity) host.activity();
        Service service = host.service(RefreshOrderService.class);
        assertNotNull(service);
        tapKitchenTab();
        // A poll with no new order must stay on the kitchen tab and play nothing.
        poll();
        assertTrue(shownTab() instanceof KitchenFragment);
        assertFalse(shadowOf(sounds).wasResourcePlayed(R.raw.neworder));

        Orders.place(server, "13800000641", "张先生", "");
        poll();
        assertTrue(shownTab() instanceof OrderFragment);
        String shown = Orders.shown(host);
        // The order tab shows one pending order with the customer's name.
        assertTrue(shown, shown.contains("待处理(1)") && shown.contains("张先生"));
        assertTrue(shadowOf(sounds).wasResourcePlayed(R.raw.neworder));

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("正在接受新订单", notification.extras.getString(Notification.EXTRA_TITLE));
        // Switching back to the kitchen first lets the tap show the notification restores the
        // order tab on the same activity, not a new one.
        tapKitchenTab();
        notification.contentIntent.send();
        host.settle();
        assertSame(home, host.activity());
        assertTrue(shownTab() instanceof OrderFragment);

        // Two Backs close the home screen; the service must be gone afterwards.
        host.back();
        host.back();
        host.settle();
        assertNull(host.service(RefreshOrderService.class));
    }
}
