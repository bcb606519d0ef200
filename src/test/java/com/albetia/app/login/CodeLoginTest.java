/*
 * Walks the code-login flow. It checks the phone and an empty code locally, then requests an SMS
 * code, which starts a countdown that disables the button. It checks that a second tap sends
 * nothing and that a voice code changes the server's code. Finally it waits out the countdown and
 * logs in with the latest code.
 */
package com.albetia.app.login;

import android.os.Looper;
import android.widget.TextView;

import com.albetia.TestApp;
import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest {

    @Test
    public void smsAndVoiceCodesThenLoginWithCode() throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, "13800000002");
        App.getApp().logoutLocaly();
        Host host = new Host();
        host.launch();
        host.settle();
        host.tap("验证码登录");
        host.settle();
        // A short number is rejected before any code is sent.
        host.type("phone", "12345");
        host.tap("sms_code");
        assertEquals("请输入正确手机号", ShadowToast.getTextOfLatestToast());
        host.type("phone", "13800000002");
        host.tap("btn_login");
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());

        host.tap("sms_code");
        host.settle();
        TextView sms = (TextView) host.find("sms_code");
        // Settling may run some seconds of the countdown, so the label may show anywhere from 50
        // to 60.
        assertTrue(sms.getText().toString().matches("重获验证码(5[0-9]|60)"));
        assertFalse(sms.isEnabled());
        String smsCode = server.codeOf("13800000002");
        host.tap("sms_code"); // 倒计时中不再发送
        host.settle();
        assertEquals(smsCode, server.codeOf("13800000002"));

        host.tap("voice_code");
        host.settle();
        assertEquals("电话拨打中...", ((TextView) host.find("voice_code")).getText().toString());
        // The voice request changes the code held by the server, and the login below reads that
        // latest code.
        assertNotEquals(smsCode, server.codeOf("13800000002"));

        // Idling 61 seconds runs past the end of the countdown, which resets the label and enables
        // the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重获验证码", sms.getText().toString());
        assertTrue(sms.isEnabled());

        // On this screen the code is typed into the field with the id password.
        host.type("password", server.codeOf("13800000002"));
        host.tap("btn_login");
        host.settle();
        assertTrue(host.activity() instanceof HomeTabActivity);
    }
}
