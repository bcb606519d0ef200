/*
 * Checks that the home screen opens on startup and stays open for each value of the force_update
 * online parameter: absent, empty, a rule, and a rule list with an empty item. The @After resets
 * the parameter, so later tests start without it.
 */
package com.albetia.app.home.utils;

import com.albetia.TestApp;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;
import com.umeng.analytics.MobclickAgent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UpdateUtilsTest {

    @After
    public void clear() {
        MobclickAgent.setConfigParams("force_update", null);
    }

    /** 首页启动时按在线参数 force_update 检查更新：没有、为空、命中或不命中强制更新的规则（含空项），首页都照常打开 */
    @Test
    public void startupUpdateCheck() throws Exception {
        // Logs in once; each loop round then launches a fresh Host with that login.
        TestApp.loginAs(TestApp.server(), "13800000019");
        // Each value is set before launch, so the startup check reads it. Whatever the value, the
        // home must open and must not be finishing.
        for (String forceUpdate : new String[]{null, "", "<2", ",<2"}) {
            MobclickAgent.setConfigParams("force_update", forceUpdate);
            Host host = new Host();
            host.launch();
            host.settle();
            assertTrue(forceUpdate, host.activity() instanceof HomeTabActivity);
            assertFalse(forceUpdate, host.activity().isFinishing());
        }
    }
}
