/*
 * Registers a new number, starting from the title button on the login screen. The form first
 * refuses a missing code. It then requests an SMS code, which the stub server records, rejects a
 * wrong code and accepts the one from server.codeOf. After that, home opens for the new user and
 * the chosen password works against /login.
 */
package com.albetia.app.login;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.login.ui.RegistActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void registerWithSmsCodeLogsInAndOpensHome() throws Exception {
        StubServer server = TestApp.server();
        Host host = new Host();
        host.launch();
        host.settle();
        host.tap("title_right_btn");
        host.settle();
        assertTrue(host.activity() instanceof RegistActivity);
        host.type("phone", "13800000003");
        host.type("password", "abc123");
        host.tap("btn_login");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        host.settle();
        host.tap("sms_code");
        host.settle();
        // Picks a code that can never match the server's: 111111 when the real code is 000000,
        // otherwise 000000.
        host.type("input_code", "000000".equals(server.codeOf("13800000003")) ? "111111" : "000000");
        host.tap("btn_login");
        host.settle();
        assertEquals("验证码错误或已过期", ShadowToast.getTextOfLatestToast());
        host.type("input_code", server.codeOf("13800000003"));
        host.tap("btn_login");
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        assertEquals("13800000003", App.getApp().getUserInfo().getMobile());
        // Logging in directly with the form's credentials proves that registration stored the
        // password; this test expects ret 1.
        assertEquals(1, TestApp.json(TestApp.http(server, "POST", "/login", "username=13800000003&password=abc123")).getIntValue("ret"));
    }
}
