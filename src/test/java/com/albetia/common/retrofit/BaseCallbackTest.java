/*
 * Tests how BaseCallback handles failed calls, using the account summary request as a probe.
 * callAccountSummary counts onFailure calls in failures, which starts at 0 in each test instance.
 * One test makes the server reject the token; the other stops the server to force a network error.
 */
package com.albetia.common.retrofit;

import com.albetia.TestApp;
import com.albetia.api.facade.AccountFacade;
import com.albetia.api.vo.AccountSummary;
import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.login.ui.LoginActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class BaseCallbackTest {
    private int failures;

    private void callAccountSummary() {
        RetrofitUtil.getService(AccountFacade.class).accountSummary(new BaseCallback<BaseResult<AccountSummary>>() {
            @Override
            public void onFailure() {
                failures++;
            }

            @Override
            public void onSuccess(BaseResult<AccountSummary> result) {
            }
        });
    }

    /** 任何调用得到 TOKEN_EXPIRED 都像退出登录那样：清掉本地用户，回到登录页，下面的页面关闭 */
    @Test
    public void tokenExpiredLogsOut() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000007");
        Host host = new Host();
        host.launch();
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
        // 在别处改了密码，旧 token 失效
        TestApp.http(server, "GET", "/api/sms/13800000007", null);
        // The change request carries the SMS code the server just issued, read back with codeOf.
        // That is why the code is requested first.
        TestApp.http(server, "POST", "/api/changePwd", "{\"mobile\":\"13800000007\",\"password\":\"654321\",\"certCode\":\""
                + server.codeOf("13800000007") + "\"}");
        // The token still stored locally is now rejected, which triggers the logout.
        callAccountSummary();
        host.settle();
        assertEquals(1, failures);
        assertTrue(host.activity() instanceof LoginActivity);
        assertNull(App.getApp().getUserInfo().getToken());
        // Back from the login screen leaves no activity, showing that the pages beneath it were
        // finished.
        host.back();
        host.settle();
        assertNull(host.activity());
    }

    @Test
    public void networkErrorShowsItsToast() throws Exception {
        StubServer server = TestApp.server();
        server.stop();
        callAccountSummary();
        // The failure arrives asynchronously, so the test settles up to 100 times until onFailure
        // has run.
        for (int i = 0; i < 100 && failures == 0; i++) {
            new Host().settle();
        }
        assertEquals(1, failures);
        assertEquals("网络连接异常", ShadowToast.getTextOfLatestToast());
    }
}
