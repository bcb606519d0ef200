package com.albetia.app.login.ui;

import com.albetia.start.Host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
