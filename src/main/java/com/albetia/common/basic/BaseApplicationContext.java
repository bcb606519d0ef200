/*
 * Application-wide UI and lifecycle services: toasts, progress dialogs, alerts, a network check,
 * state clearing and exit. BaseApplication.onCreate calls attachContext right after building the
 * implementation, and getApplicationContext returns that application.
 */
package com.albetia.common.basic;

import android.app.Activity;
import android.content.DialogInterface;

public interface BaseApplicationContext {

	void Toast(String content, int duration);
	void attachContext(final BaseApplication ctx);
	void updateActivity(Activity act);
	void exit();
	void clearState();
	boolean isNetworkConnected();
	void showProgressDialog(String msg);
	void showProgressDialog(String msg, boolean cancelable, DialogInterface.OnCancelListener cancelDialog);
	void dismissProgressDialog();
	void Alert(String title, String msg, String button1Title, DialogInterface.OnClickListener clickListener1, String button2Title, DialogInterface.OnClickListener clickListener2);

	BaseApplication getApplicationContext();
	
}
