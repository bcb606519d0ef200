/*
 * Process-wide uncaught exception handler, held as a lazily created singleton. init installs it
 * once and records the previous default handler and the BaseApplicationContext. uncaughtException
 * then turns Retrofit errors into a toast and passes every other throwable to that previous
 * handler.
 */
package com.albetia.common.basic;

import android.content.Context;
import android.widget.Toast;

import retrofit.RetrofitError;

public class FrameworkExceptionHandler implements Thread.UncaughtExceptionHandler {

    private static FrameworkExceptionHandler INSTANCE;
	private BaseApplicationContext mTodApplicationContext;
	private Context mContext;
	private Thread.UncaughtExceptionHandler mDefaultHandler;

    private FrameworkExceptionHandler() {
	}

	public static FrameworkExceptionHandler getInstance() {
		if (null == INSTANCE) {
            INSTANCE = new FrameworkExceptionHandler();
		}
		return INSTANCE;
	}

	public void init(Context ctx) {
		// Guards against a second install: it would record this handler as its own fallback, and
		// forwarding would then recurse without end.
		if (!(Thread.getDefaultUncaughtExceptionHandler() instanceof FrameworkExceptionHandler)) {
			mContext = ctx;
			mTodApplicationContext = BaseApplication.getApp().getBaseApplicationContext();
			mDefaultHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
    public void uncaughtException(Thread thread, Throwable ex) {
		// Only RetrofitError shows a toast; other throwables go on to the handler installed before.
		if (ex instanceof RetrofitError) {
			mTodApplicationContext.Toast("网络异常", Toast.LENGTH_SHORT);
		} else if (mDefaultHandler != null) {
			mDefaultHandler.uncaughtException(thread, ex);
		}
	}
}
