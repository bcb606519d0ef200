/*
 * Walks the forgotten-password flow. After a stub login and a local logout, the launch shows the
 * login screen, where forget opens ChangePwdActivity. Confirm checks the password and then the
 * code before sending; the SMS code is read from the stub server. Success lands on the home with
 * the mobile saved, and direct logins show the old password now fails and the new one works.
 */
package com.albetia.app.login;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.login.ui.ChangePwdActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ChangePwdTest {

    @Test
    public void forgetPasswordResetsItAndOpensHome() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000004");
        // Clears only the local login, so the stub account stays and the launch shows the login
        // screen.
        App.getApp().logoutLocaly();
        Host host = new Host();
        host.launch();
        host.settle();
        host.tap("forget");
        host.settle();
        assertTrue(host.activity() instanceof ChangePwdActivity);
        host.type("phone", "13800000004");
        host.tap("btn_confirm");
        // The password is checked before the code. Both toasts are read with no settle, so the
        // checks run on the click itself.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        host.type("password", "654321");
        host.tap("btn_confirm");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        host.settle();
        host.tap("sms_code");
        host.settle();
        host.type("input_code", server.codeOf("13800000004"));
        host.tap("btn_confirm");
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        assertEquals("13800000004", App.getApp().getUserInfo().getMobile());
        // ret 0 for the old password and 1 for the new one shows the reset reached the server.
        assertEquals(0, TestApp.json(TestApp.http(server, "POST", "/login", "username=13800000004&password=123456")).getIntValue("ret"));
        assertEquals(1, TestApp.json(TestApp.http(server, "POST", "/login", "username=13800000004&password=654321")).getIntValue("ret"));
    }
}
