/*
 * Keeps the application and a weak reference to the activity last passed to updateActivity, and
 * uses that activity as the window for progress dialogs and alerts. Toasts fall back to the
 * application when no activity is alive. attachContext must run before Toast, exit or
 * isNetworkConnected, which read mApp.
 */
package com.albetia.common.basic.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.albetia.common.basic.BaseApplication;
import com.albetia.common.basic.BaseApplicationContext;

import java.lang.ref.WeakReference;

/**
 * 应用级的提示、进度框与对话框，显示在最近一个前台的 Activity 上
 */
public class BaseApplicationContextImpl implements BaseApplicationContext {

    private BaseApplication mApp;
    /**
     * Starts as an empty reference rather than null, so get() works before the first
     * updateActivity; being weak, it does not keep a finished screen in memory.
     */
    private WeakReference<Activity> mActivity = new WeakReference<Activity>(null);
    private ProgressDialog mProgressDialog;

    @Override
    public void Toast(String content, int duration) {
        Activity act = mActivity.get();
        Toast.makeText(act != null ? act : mApp, content, duration).show();
    }

    @Override
    public void attachContext(BaseApplication ctx) {
        mApp = ctx;
    }

    @Override
    public void updateActivity(Activity act) {
        mActivity = new WeakReference<Activity>(act);
    }

    @Override
    public void exit() {
        mApp.exit();
    }

    @Override
    public void clearState() {
        dismissProgressDialog();
        // Only forgets the activity; the activity itself is not finished.
        mActivity.clear();
    }

    @Override
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) mApp.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Null info, meaning no active network, counts as disconnected.
        return info != null && info.isConnected();
    }

    @Override
    public void showProgressDialog(String msg) {
        showProgressDialog(msg, true, null);
    }

    @Override
    public void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener cancelDialog) {
        Activity act = mActivity.get();
        // Does nothing with no live activity or one that is finishing, so the dialog is never
        // attached to a screen on its way out.
        if (act == null || act.isFinishing()) {
            return;
        }
        // Replaces any earlier dialog, so mProgressDialog tracks at most one.
        dismissProgressDialog();
        mProgressDialog = new ProgressDialog(act);
        mProgressDialog.setMessage(msg);
        mProgressDialog.setCancelable(cancelable);
        mProgressDialog.setOnCancelListener(cancelDialog);
        mProgressDialog.show();
    }

    @Override
    public void dismissProgressDialog() {
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Cleared even when not showing, so a dialog the user already cancelled is not
            // dismissed again later.
            mProgressDialog = null;
        }
    }

    @Override
    public void Alert(String title, String msg, String button1Title, DialogInterface.OnClickListener clickListener1, String button2Title, DialogInterface.OnClickListener clickListener2) {
        Activity act = mActivity.get();
        // Same guard as the progress dialog: the alert is dropped, not queued, when no usable
        // activity exists.
        if (act == null || act.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(act).setTitle(title).setMessage(msg)
                .setPositiveButton(button1Title, clickListener1)
                .setNegativeButton(button2Title, clickListener2)
                .show();
    }

    @Override
    public BaseApplication getApplicationContext() {
        return mApp;
    }
}
