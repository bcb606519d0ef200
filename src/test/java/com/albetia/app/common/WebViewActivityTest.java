/*
 * Tests the web page screen opened from the user tab. It logs a merchant in on the stub, opens
 * HomeTabActivity on page 3, and opens the two pages in turn. ShadowWebView's registered clients
 * are called by hand to check the title, the loaded address, the progress bar, the error page and
 * reload.
 */
package com.albetia.app.common;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /** 我的页的两个网页：标题、地址；网页引擎报进度与出错时的进度条、错误页与重新加载 */
    @Test
    public void userTabPages() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000012");
        Host host = new Host();
        // Page number 3 is the user tab, where both page entries are.
        host.open(new Intent(App.getApp(), HomeTabActivity.class).putExtra(HomeTabActivity.SHOW_PAGE_NUM, 3));
        host.settle();
        host.tap("关于我们");
        host.settle();
        assertTrue(host.texts().contains("示例学堂  (title_txt)"));
        WebView web = (WebView) host.find("simple_webview");
        ShadowWebView engine = shadowOf(web);
        assertEquals("http://pages.example/feature/about", engine.getLastLoadedUrl());
        ProgressBar progress = (ProgressBar) host.find("progress");
        // Progress is fed through the registered WebChromeClient: at 40 the bar shows that value,
        // and at 100 it is hidden.
        engine.getWebChromeClient().onProgressChanged(web, 40);
        assertEquals(40, progress.getProgress());
        engine.getWebChromeClient().onProgressChanged(web, 100);
        assertEquals(View.GONE, progress.getVisibility());

        // The error is reported for the same address the page last loaded, and the error page must
        // appear. Tapping reload must remove it.
        engine.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", engine.getLastLoadedUrl());
        assertTrue(host.texts().contains("网页加载失败"));
        host.tap("重新加载");
        assertFalse(host.texts().contains("网页加载失败"));

        host.back();
        host.settle();
        host.tap("拍照申请");
        host.settle();
        assertTrue(host.texts().contains("拍照申请  (title_txt)"));
        // The shadow is looked up again from the web view of the newly opened screen.
        assertEquals("http://pages.example/feature/photo", shadowOf((WebView) host.find("simple_webview")).getLastLoadedUrl());
    }
}
