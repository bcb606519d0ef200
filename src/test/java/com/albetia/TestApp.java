/*
 * Test helpers that put the app in front of a REST stub and act on both sides of it. server() must
 * run first: it starts the stub and points the app's debug API setting at its address. loginAs()
 * then registers through the SMS and register endpoints and stores user and token in App. After
 * that, http() calls carry the token, and launch() and text() drive and read the UI through Host.
 */
package com.albetia;

import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.albetia.api.response.UserResponse;
import com.albetia.app.App;
import com.albetia.app.DebugSwitch;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** 测试共用：起 REST 替身并用应用自己的本地 API 设置指向它；以平台另一端的身份发请求；登录一个商家；打开应用；读控件文字 */
public final class TestApp {

    public static StubServer server() throws Exception {
        StubServer server = StubServer.start(0);
        DebugSwitch.setLocalApi(server.getBaseUrl());
        DebugSwitch.setApiType(DebugSwitch.API_LOCAL);
        return server;
    }

    /** 向替身发请求（表单或 JSON；已登录时带上 token），返回应答正文 */
    public static String http(StubServer server, String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.getBaseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // The token comes from the app's current user, so requests made before loginAs go out
        // without X-Auth-Token.
        if (App.getApp().getUserInfo().getToken() != null) {
            c.setRequestProperty("X-Auth-Token", App.getApp().getUserInfo().getToken());
        }
        if (body != null) {
            c.setDoOutput(true);
            // The content type is chosen by the first character: a body starting with '{' is sent
            // as JSON, and anything else as a form, such as "mobile=...&status=1".
            c.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            OutputStream out = c.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
        }
        // Status 400 and above is read from the error stream, so a failing call returns its error
        // body instead of throwing from getInputStream.
        return new String(read(c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()), "UTF-8");
    }

    public static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // Copies 4096-byte chunks until read returns zero or less; -1 marks the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }

    /** 在替身上注册一个商家，并像 LoginManager.login 那样保存用户与 token */
    public static void loginAs(StubServer server, String mobile) throws Exception {
        // The SMS request must come first, so the stub has a code for this mobile that codeOf can
        // hand back.
        http(server, "GET", "/api/sms/" + mobile, null);
        String reply = http(server, "POST", "/api/register", "{\"mobile\":\"" + mobile
                + "\",\"password\":\"123456\",\"certCode\":\"" + server.codeOf(mobile) + "\"}");
        // The register reply holds user and token under "data". The token is put on the stored
        // user, which is where http() reads it from.
        UserResponse response = JSON.parseObject(reply).getObject("data", UserResponse.class);
        App.getApp().setUserInfo(response.getUser());
        App.getApp().getUserInfo().setupToken(response.getToken());
    }

    public static JSONObject json(String reply) {
        return JSON.parseObject(reply);
    }

    /** 从启动页打开应用（已登录时进首页） */
    public static Host launch() throws Exception {
        Host host = new Host();
        host.launch();
        host.settle();
        return host;
    }

    public static String text(Host host, String id) {
        return ((TextView) host.find(id)).getText().toString();
    }
}
