package com.albetia.app.login;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void passwordLoginOpensHome() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000001");
        App.getApp().logoutLocaly();
        Host host = new Host();
        host.launch();
        host.settle();
        host.type("phone", "13800000001");
        host.type("password", "123456");
        host.tap("btn_login");
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        assertNotNull(App.getApp().getUserInfo().getToken());
    }
}
