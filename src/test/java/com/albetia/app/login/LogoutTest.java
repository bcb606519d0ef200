/*
 * Robolectric tests for keeping and ending a session. Each test signs in on the stub server
 * through TestApp, then drives a Host through launch and settle and checks which activity ends up
 * on top. The first test empties the in-memory user, so the home screen can only come from the
 * saved user. The second test logs out from the fourth tab and then checks the local user data,
 * whether the server still accepts the old token, and that pressing back leaves no activity.
 */
package com.albetia.app.login;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.YamiConsts;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.login.ui.LoginActivity;
import com.albetia.common.util.DataUtils;
import com.albetia.model.UserInfo;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {

    /** 保存的 token 让下次启动跳过登录页 */
    @Test
    public void savedTokenSkipsLoginScreen() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000005");
        App.getApp().setUserInfo((UserInfo) null); // 像重新启动那样从保存处读回
        Host host = new Host();
        host.launch();
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        assertEquals("13800000005", App.getApp().getUserInfo().getMobile());
    }

    @Test
    public void logoutClearsUserTellsServerAndClosesScreensBelow() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000006");
        // Keep the token now, because after logout it is null in memory and the server check
        // further down needs it.
        String token = App.getApp().getUserInfo().getToken();
        Host host = new Host();
        host.launch();
        host.settle();
        host.tap("icon#4"); // 底部第四个页签：我的
        host.settle();
        host.tap("退出登录");
        host.settle();
        assertTrue(host.activity() instanceof LoginActivity);
        assertNull(App.getApp().getUserInfo().getToken());
        assertEquals("", DataUtils.getStringPreferences(App.getApp(), YamiConsts.DATA_USER_INFO));
        // 服务器收到带 token 的 /logout：这个 token 不再有效（只在内存里放回旧 token，用它问替身）
        App.getApp().getUserInfo().setToken(token);
        // Polls at most 50 times, 50 ms apart (about 2.5 s), until the accounts call stops
        // accepting the token; the assert after the loop fails if that never happens.
        for (int i = 0; i < 50 && serverKnows(server); i++) {
            Thread.sleep(50);
        }
        assertFalse(serverKnows(server));
        // Back on the login screen must close everything, which shows that logout also finished
        // the screens below it.
        host.back();
        host.settle();
        assertNull(host.activity());
    }

    /**
     * Returns true while a GET of the accounts endpoint answers with a ret other than 3.
     */
    private boolean serverKnows(StubServer server) throws Exception {
        return TestApp.json(TestApp.http(server, "GET", "/api/accounts", null)).getIntValue("ret") != 3;
    }
}
