/*
 * Lazily created singleton that opens the home tab screen from a given activity.
 */
package com.albetia.app.home;

import android.app.Activity;
import android.content.Intent;

import com.albetia.app.App;
import com.albetia.app.home.ui.HomeTabActivity;

public class HomeManager {
	private static HomeManager mInstance;
	
	/**
	 * 跳入首页
	 * 
	 * @param from
	 */
	public void gotohome(Activity from) {
		Intent homeAct = new Intent(App.getApp(), HomeTabActivity.class);
		from.startActivity(homeAct);
	}


	/**
	 * Double-checked locking creates the single instance on the first call; later calls return it
	 * without taking the lock.
	 */
	public static HomeManager getInst() {
		if (mInstance == null) {
			synchronized (HomeManager.class) {
				if (mInstance == null) {
					mInstance = new HomeManager();
				}
			}
		}
		return mInstance;
	}

}
