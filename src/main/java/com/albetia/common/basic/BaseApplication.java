/*
 * Application subclass that keeps a static handle to itself and sets up a
 * BaseApplicationContextImpl and DeviceInfo in onCreate. It tracks open activities as a stack of
 * weak references. Activities push and remove themselves, getTopActivity reads the top, and exit
 * pops every entry, finishes the live activities and stops RefreshOrderService. It also writes a
 * single error log file and returns the files and cache directory paths.
 */
package com.albetia.common.basic;

import android.app.Activity;
import android.app.Application;

import com.albetia.biz.service.RefreshOrderService;
import com.albetia.common.DeviceInfo;
import com.albetia.common.LogCatLog;
import com.albetia.common.basic.impl.BaseApplicationContextImpl;
import com.albetia.common.util.FileUtils;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Stack;

/**
 * 实现软件退出时的资源释放
 *
 */

public class BaseApplication extends Application {
	private static final String TAG = "TodApp";

	protected static BaseApplication mInstance = null;
	private BaseApplicationContext mBaseApplicationContext;
	private Stack<WeakReference<Activity>> mActivitys = new Stack<WeakReference<Activity>>();

	public BaseApplication() {
		mInstance = this;
	}

	public static BaseApplication getApp() {
		if (mInstance == null) {
			// Fallback for calls made before the system creates the Application: constructs one
			// directly and runs onCreate on it.
			mInstance = new BaseApplication();
			mInstance.onCreate();
		} 
		return mInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
		// Setup errors are printed and swallowed, so mBaseApplicationContext may be left null.
		try {
			mBaseApplicationContext = new BaseApplicationContextImpl();
			mBaseApplicationContext.attachContext(this);
			DeviceInfo.createInstance(getApplicationContext());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void pushActivity(Activity act) {
		// Only the top entry is checked, so each push drops at most one cleared reference; cleared
		// entries lower down stay.
		if (!mActivitys.isEmpty() && mActivitys.peek().get() == null) {      //将已经释放的资源出栈
			mActivitys.pop();
		}
		WeakReference<Activity> item = new WeakReference<Activity>(act); 
		mActivitys.push(item);
		LogCatLog.v(TAG, "pushActivity(): "+act.getComponentName().getClassName());
	}

	public void removeActivity(Activity act) {
		WeakReference<Activity> dirtyItem = null;
		// Iterates from the bottom of the stack; cleared references are skipped but left in place.
		for (WeakReference<Activity> item : mActivitys) {
			if (item.get() == null) {
				LogCatLog.w(TAG, "activity has be finallized.");
				continue;
			}else if (item.get() == act) {
				dirtyItem = item;
				break;
			}
		}
		// When act is not found, dirtyItem stays null and remove(null) changes nothing.
		mActivitys.remove(dirtyItem);
		LogCatLog.d(TAG, "remove Activity:" + act.getClass().getName());
	}
	
	public Activity getTopActivity(){
		// Null when the stack is empty or its top reference has been cleared.
		return this.mActivitys.isEmpty() ? null : this.mActivitys.peek().get();
	}
	
	public void exit() {
		while (!this.mActivitys.isEmpty()) {
			WeakReference<Activity> ref = this.mActivitys.pop();
			if (ref == null) {
				break;
			} else {
				Activity act = ref.get();
				// Skips activities already collected or already finishing.
				if (act != null && !act.isFinishing()) {
					act.finish();
				}
			}
		}
		//停止后台刷新订单提醒服务
		RefreshOrderService.stopService(this);
	}
	
	public BaseApplicationContext getBaseApplicationContext() {
		return mBaseApplicationContext;
	}
	
	public boolean writeIntoFile(String content) {
		String errorLog = content;
		errorLog += "\n";
		File f = FileUtils.getInst().getExtFile("error.log");
		// Deletes any earlier log, so the file holds only this content plus a trailing newline.
		if (f.exists()) {
			f.delete();
		}
		if(FileUtils.getInst().createFile(f)) {
			return FileUtils.getInst().writeSimpleString(f, errorLog);
		} else {
			return false;
		}
		
	}

	public String getFilesDirPath(){
		return getFilesDir().getAbsolutePath();
	}
	
	public String getCacheDirPath(){
		return getCacheDir().getAbsolutePath();
	}

}
