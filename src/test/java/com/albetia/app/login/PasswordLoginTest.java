/*
 * Drives the password login screen from start to finish. An account is created on the stub server
 * and then logged out only locally, so launch lands on login. The test then walks the form's
 * checks in order, toggles password visibility, and finally expects home with a token.
 */
package com.albetia.app.login;

import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void passwordLoginOpensHome() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000001");
        // Only the local session is dropped, so the account still exists on the server for the
        // final login.
        App.getApp().logoutLocaly();
        Host host = new Host();
        host.launch();
        host.settle();
        host.type("phone", "1380000");
        host.tap("btn_login");
        // Seven digits fail the phone check before the password is even looked at.
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        host.type("phone", "13800000001");
        host.tap("btn_login");
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        host.type("password", "123456");
        EditText password = (EditText) host.find("password");
        // The toggle must work both ways: the first tap removes the password mask and the second
        // tap puts it back.
        host.tap("show_pwd");
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        host.tap("show_pwd");
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        host.tap("btn_login");
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        assertNotNull(App.getApp().getUserInfo().getToken());
    }
}
