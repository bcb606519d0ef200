package com.albetia.app.common;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.DebugSwitch;
import com.albetia.app.login.ui.LoginActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class DebugActivityTest {
    private final ProxySelector saved = ProxySelector.getDefault();

    @After
    public void restoreProxy() {
        ProxySelector.setDefault(saved);
    }

    private void open(Host host) throws Exception {
        DebugActivity.startActivity(host.activity());
        host.settle();
        assertTrue(host.activity() instanceof DebugActivity);
    }

    @Test
    public void switchingApiAndSavingLocalAddressChangesWhereCallsGo() throws Exception {
        // 正式地址的请求（退出登录时的 /logout）不离开本机：送到一个关着的本地端口
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList("127.0.0.1".equals(uri.getHost()) ? Proxy.NO_PROXY
                        : new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        // The first stub becomes the app's local API for the launch. The second stub is reached
        // only after its address is typed in and saved.
        TestApp.server();
        StubServer other = StubServer.start(0);
        Host host = new Host();
        host.launch();
        host.settle();

        open(host);
        host.tap("正式接口");
        host.settle();
        // The production switch is expected to end on the login screen, so the later steps start
        // logged out.
        assertTrue(host.activity() instanceof LoginActivity);
        assertEquals("http://api.shop.example/kitchen", DebugSwitch.getApi(App.getApp()));

        open(host);
        host.tap("本地接口");
        host.settle();
        open(host);
        host.type("api_input", other.getBaseUrl());
        // Saving takes effect at once: getApi returns the typed address before the screen is left.
        host.tap("api_enter");
        assertEquals(other.getBaseUrl(), DebugSwitch.getApi(App.getApp()));
        host.back();
        host.settle();
        host.tap("验证码登录");
        host.settle();
        host.type("phone", "13800000008");
        host.tap("sms_code");
        host.settle();
        // A code recorded by the second stub shows that the SMS request went to the saved address,
        // not to the first stub.
        assertNotNull(other.codeOf("13800000008"));
    }
}
