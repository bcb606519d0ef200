/*
 * Lazily created singleton that opens the settings screens: each goto method starts one activity
 * from the given context with an explicit Intent. getInst checks again inside the class lock, so
 * only the first caller creates the instance.
 */
package com.albetia.app.setting;

import android.content.Context;
import android.content.Intent;

public class SettingManager {
	private static SettingManager mInstance;
	public void gotoSetting(Context mContext){
		Intent i = new Intent(mContext, PersonSettingActivity.class);
		mContext.startActivity(i);
	}

	public void gotoAddBankCard(Context mContext){
		Intent i = new Intent(mContext, BankCardActivity.class);
		mContext.startActivity(i);
	}


	public void gotoMessage(Context mContext){
		Intent i = new Intent(mContext, MessageActivity.class);
		mContext.startActivity(i);
	}

	public static SettingManager getInst(){
		if(mInstance == null){
			synchronized (SettingManager.class) {
				if(mInstance == null){
					mInstance = new SettingManager();
				}
			}
		}
		return mInstance;
	}
}
