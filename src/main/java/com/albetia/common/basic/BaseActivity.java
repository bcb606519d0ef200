/*
 * Base for the app's activities. onCreate records the page in the application's activity stack and
 * shared context, and registers a receiver that finishes the page on LOGOUT_ACTION; onDestroy
 * undoes those steps. Dialogs go through the shared BaseApplicationContext, while toasts use the
 * page itself. setContentView(int) runs ButterKnife injection after the layout is inflated.
 */
package com.albetia.common.basic;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.albetia.app.R;
import com.albetia.commonui.widget.CommonTitleBar;

/**
 * Activity基类：注入视图、进出应用的 Activity 栈、进度框与提示，收到退出登录广播时关闭自己
 */
public class BaseActivity extends Activity implements ActivityResponsable {

    /**
     * Null until setContentView(int) has run, and stays null if the layout has no title_layout
     * view.
     */
    @InjectView(R.id.title_layout)
    @Optional
    public CommonTitleBar titleBar;

    /** 页面的加载、提示帮手，即本页面自己 */
    public ActivityResponsable pageHelper = this;

    /** LoginManager.logout 发出的广播 */
    static final String LOGOUT_ACTION = "BRAODCAST_LOGOUT";

    /**
     * Registered from onCreate to onDestroy, so a page that is stopped in the background still
     * finishes when the logout broadcast arrives.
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
        // RECEIVER_NOT_EXPORTED keeps other apps from sending this action to the receiver.
        registerReceiver(mLogoutReceiver, new IntentFilter(LOGOUT_ACTION), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Injection runs after inflation so the views can be found; the setContentView(View)
        // overloads are not overridden and do not inject.
        ButterKnife.inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called again on every resume, so the shared context hears of this page each time it
        // returns to the front, not only at creation.
        BaseApplication.getApp().getBaseApplicationContext().updateActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate in turn: the receiver is unregistered, any progress dialog in the shared
        // context is closed, and the page leaves the activity stack before super.onDestroy.
        unregisterReceiver(mLogoutReceiver);
        dismissProgressDialog();
        BaseApplication.getApp().removeActivity(this);
        super.onDestroy();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    @Override
    public void showProgressDialog(String msg) {
        context().showProgressDialog(msg);
    }

    @Override
    public void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener cancelDialog) {
        context().showProgressDialog(msg, cancelable, cancelDialog);
    }

    @Override
    public void dismissProgressDialog() {
        context().dismissProgressDialog();
    }

    @Override
    public void toast(String msg, int duration) {
        // Toasts use this activity as their context, unlike dialogs, which go through the shared
        // context.
        Toast.makeText(this, msg, duration).show();
    }

    @Override
    public void alert(String title, String msg, String button1Title, DialogInterface.OnClickListener clickListener1, String button2Title, DialogInterface.OnClickListener clickListener2) {
        context().Alert(title, msg, button1Title, clickListener1, button2Title, clickListener2);
    }

    @Override
    public void alert(String title, String msg, String button1Title, DialogInterface.OnClickListener clickListener1, String button2Title, DialogInterface.OnClickListener clickListener2, Boolean cancelable) {
        context().Alert(title, msg, button1Title, clickListener1, button2Title, clickListener2);
    }

    private BaseApplicationContext context() {
        return BaseApplication.getApp().getBaseApplicationContext();
    }

    /**
     * showLoading and showProgress both just call showProgressDialog.
     */
    public void showLoading(String msg) {
        showProgressDialog(msg);
    }

    public void showProgress(String msg) {
        showProgressDialog(msg);
    }

    public void showToast(String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }
}
