/*
 * Base for screens that host fragments. onCreate registers the instance with the application's
 * activity stack, makes it the window for app-wide dialogs and starts listening for the logout
 * broadcast. onResume claims the dialog window again when the screen returns, and onDestroy undoes
 * the registration.
 */
package com.albetia.common.basic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.albetia.app.R;
import com.albetia.commonui.widget.CommonTitleBar;

/**
 * 带 Fragment 的 Activity 基类，与 BaseActivity 做同样的事
 */
public class BaseFragmentActivity extends FragmentActivity {

    @InjectView(R.id.title_layout)
    @Optional
    public CommonTitleBar titleBar;

    /**
     * Registered in onCreate and unregistered in onDestroy, so any LOGOUT_ACTION while this screen
     * exists finishes it.
     */
    private final BroadcastReceiver mLogoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BaseApplication.getApp().pushActivity(this);
        BaseApplication.getApp().getBaseApplicationContext().updateActivity(this);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching this receiver.
        registerReceiver(mLogoutReceiver, new IntentFilter(BaseActivity.LOGOUT_ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection runs after inflation, so titleBar is null before setContentView(int) or when
        // the layout lacks title_layout.
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BaseApplication.getApp().getBaseApplicationContext().updateActivity(this);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(mLogoutReceiver);
        // Closes whatever progress dialog the application context holds, so one shown from this
        // screen does not outlive it.
        dismissProgressDialog();
        BaseApplication.getApp().removeActivity(this);
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void toast(String msg, int duration) {
        Toast.makeText(this, msg, duration).show();
    }

    public void showProgressDialog(String msg) {
        BaseApplication.getApp().getBaseApplicationContext().showProgressDialog(msg);
    }

    public void dismissProgressDialog() {
        BaseApplication.getApp().getBaseApplicationContext().dismissProgressDialog();
    }
}
