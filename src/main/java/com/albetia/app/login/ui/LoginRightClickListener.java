/*
 * Title-bar click handler that starts RegistActivity on top of the login activity, leaving the
 * login page open behind it.
 */
package com.albetia.app.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 登录页标题栏右键：去注册
 */
class LoginRightClickListener implements View.OnClickListener {
    private final Activity activity;

    LoginRightClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, RegistActivity.class));
    }
}
