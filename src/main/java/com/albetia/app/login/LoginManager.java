/*
 * Lazily created singleton that moves the user between the login screen and the home screen. login
 * stores the returned user and token in App before going home. logout broadcasts BRAODCAST_LOGOUT,
 * clears local login data and reopens LoginActivity.
 */
package com.albetia.app.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.albetia.api.response.UserResponse;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.home.HomeManager;
import com.albetia.app.login.ui.LoginActivity;
import com.albetia.common.util.GetuiUtil;

/**
 * 登录管理
 *
 * @Title: LoginManager
 */
public class LoginManager {

    private static LoginManager mInstance;

    public void jumpToLogin(Context act) {
        Intent intent = new Intent(act, LoginActivity.class);
        act.startActivity(intent);
        // Only an Activity can set a transition, so a plain Context starts the screen with the
        // default animation.
        if(act instanceof  Activity) {
            ((Activity) act).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    public void login(UserResponse response, Activity act) {
        App.getApp().setUserInfo(response.getUser());
        // Must follow setUserInfo so the token is set on the user object just stored.
        App.getApp().getUserInfo().setupToken(response.getToken());
        GetuiUtil.getInst().devices();
        //跳转到首页
        HomeManager.getInst().gotohome(act);
    }

    public void logout(Activity act) {
        Intent logoutBroad = new Intent("BRAODCAST_LOGOUT");
        act.sendBroadcast(logoutBroad);
        App.getApp().logoutLocaly();
        Intent intent = new Intent(act, LoginActivity.class);
        act.startActivity(intent);
    }

    public static LoginManager getInst() {
        if (mInstance == null) {
            synchronized (LoginManager.class) {
                if (mInstance == null) {
                    mInstance = new LoginManager();
                }
            }
        }
        return mInstance;
    }
}
