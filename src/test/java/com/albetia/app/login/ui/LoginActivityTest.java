/*
 * Checks the two login screens. Launching from the manifest must land on LoginActivity and show
 * both login tabs and the register entry, found by their text. TrueLoginActivity, opened directly
 * while signed out, must stay on top and then take a phone-and-password login through to home.
 */
package com.albetia.app.login.ui;

import android.content.Intent;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Test
    public void launcherFromManifestShowsBothLoginTabsAndRegister() throws Exception {
        Host host = new Host();
        host.launch();
        host.settle();
        assertTrue(host.activity() instanceof LoginActivity);
        assertNotNull(host.find("账号登录"));
        assertNotNull(host.find("验证码登录"));
        assertNotNull(host.find("注册"));
    }

    /** 没有登录（没有 token）时打开新版登录页：留在登录页，用账号密码登录后进首页 */
    @Test
    public void signedOutUserLogsInOnTheNewLoginScreen() throws Exception {
        StubServer server = TestApp.server();
        // Create the account on the stub server, then drop only the local session, so the screen
        // sees no token while the credentials still exist.
        TestApp.loginAs(server, "13800000003");
        App.getApp().logoutLocaly();
        Host host = new Host();
        host.open(new Intent(RuntimeEnvironment.getApplication(), TrueLoginActivity.class));
        host.settle();
        // Without a token the screen must not redirect, so it is still on top after settling.
        assertTrue(host.activity() instanceof TrueLoginActivity);
        host.type("phone", "13800000003");
        host.type("password", "123456");
        host.tap("btn_login");
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
    }
}
