/*
 * Tests the settings screen and the screens it leads to, using the stub server kept in the server
 * field. Each test calls openSettings first. That method logs MOBILE in, launches the app to its
 * home screen and starts SettingActivity from it, so the feedback sent later can be looked up on
 * that same server by MOBILE.
 */
package com.albetia.app.setting;

import android.app.Activity;
import android.content.Intent;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.AppInstance;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.login.ui.LoginActivity;
import com.albetia.common.util.AppVersion;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static final String MOBILE = "13800000031";
    /**
     * Set by openSettings; later read to see what the screens sent.
     */
    private StubServer server;

    /** 从首页用 SettingActivity.start 打开设置 */
    private Host openSettings() throws Exception {
        server = TestApp.server();
        TestApp.loginAs(server, MOBILE);
        Host host = new Host();
        host.launch();
        host.settle();
        // SettingActivity.start gets the running home activity as its context, so settings opens
        // on top of it.
        SettingActivity.start(host.activity());
        host.settle();
        return host;
    }

    /** 版本号、检查更新、退出登录 */
    @Test
    public void settingsShowVersionCheckUpdateAndLogOut() throws Exception {
        Host host = openSettings();
        // The label is found by its whole text, so it must read 当前版本 followed directly by the
        // version string.
        assertNotNull(host.find("当前版本" + AppVersion.getVersion()));
        host.tap("update");
        host.settle();
        // The stub server offers no newer version, so the check ends with this toast.
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast());
        host.tap("logout");
        host.settle();
        assertTrue(host.activity() instanceof LoginActivity);
        // Logging out clears the stored token as well as opening LoginActivity.
        assertNull(App.getApp().getUserInfo().getToken());
    }

    /** 切换界面版本：“取消”不改，确认后保存新版并重开首页（厨房 tab 为新版） */
    @Test
    public void switchUiSavesTheVersionOnlyOnConfirm() throws Exception {
        Host host = openSettings();
        Activity settings = host.activity();
        host.tap("switch_ui_line");
        host.settle();
        // Cancel must leave the saved UI version at 0.
        host.tap("取消");
        host.settle();
        assertEquals(0, AppInstance.getInstance().getServerSetting().getVersion());
        host.tap("switch_ui_line");
        host.settle();
        host.tap("切换新版");
        host.settle();
        assertEquals(1, AppInstance.getInstance().getServerSetting().getVersion());
        assertTrue(host.activity() instanceof HomeTabActivity);
        // A page opened over the rebuilt home checks the order of Back against the guide dialog,
        // which stays underneath it.
        host.activity().startActivity(new Intent(host.activity(), FeedbackActivity.class));
        host.settle();
        host.back();   // 新开的页面盖住新版引导：返回关掉的是这个页面
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        host.back();   // 再返回才关掉引导
        host.settle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // today_order belongs to the new kitchen tab, so finding it shows the home was rebuilt for
        // version 1.
        assertNotNull(host.find("today_order"));
        assertTrue(settings.isDestroyed());   // 设置页与旧首页随 CLEAR_TOP 结束，返回不会再见到
    }

    /** 意见反馈：空内容不发；有内容发到服务器并关闭 */
    @Test
    public void feedbackIsSentToTheServer() throws Exception {
        Host host = openSettings();
        host.tap("feedback");
        host.settle();
        // With the field empty, sending only toasts and stays on FeedbackActivity.
        host.tap("title_right_btn");
        host.settle();
        assertEquals("请填写反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(host.activity() instanceof FeedbackActivity);
        host.type("feedback", "希望能批量修改菜品");
        host.tap("title_right_btn");
        host.settle();
        // feedbackOf lists what the server stored for MOBILE. A single entry proves the empty
        // attempt sent nothing.
        assertEquals(Collections.singletonList("希望能批量修改菜品"), server.feedbackOf(MOBILE));
        // After a send, FeedbackActivity closes and the settings screen beneath it is on top
        // again.
        assertTrue(host.activity() instanceof SettingActivity);
    }
}
