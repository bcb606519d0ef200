/*
 * Eager singleton that forwards the home-page jump to HomeManager, passing the calling activity
 * through unchanged.
 */
package com.albetia.app.home;

import android.app.Activity;

/**
 * 新版代码里的首页跳转，交给 HomeManager
 */
public class HomeNavigator {
	private static final HomeNavigator mInstance = new HomeNavigator();

	public static HomeNavigator getInstance() {
		return mInstance;
	}

	public void openHome(Activity from) {
		HomeManager.getInst().gotohome(from);
	}
}
