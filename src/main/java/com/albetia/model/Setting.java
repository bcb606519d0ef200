/*
 * Holds two user display flags, for the price-off dialog and the new-version guide, stored
 * together as JSON in app preferences under Setting.
 */
package com.albetia.model;

import com.alibaba.fastjson.JSON;
import com.albetia.common.basic.BaseApplication;
import com.albetia.common.util.DataUtils;

/**
 * 用户配置信息
 */
public class Setting {

	/** 是否显示降价弹窗
	 */
	private boolean showPriceOffDialog;

	/** 是否显示新版引导
	 */
	private boolean showNewVersionGuide;

	public boolean isShowPriceOffDialog() {
		return showPriceOffDialog;
	}

	public void setShowPriceOffDialog(boolean showPriceOffDialog) {
		this.showPriceOffDialog = showPriceOffDialog;
	}

	/**
	 * Each save method sets one flag and rewrites the whole object, so the other flag's current
	 * in-memory value is saved too.
	 */
	public void saveShowPriceOffDialog(boolean showPriceOffDialog) {
		this.showPriceOffDialog = showPriceOffDialog;

		persistence();
	}

	public boolean isShowNewVersionGuide() {
		return showNewVersionGuide;
	}

	public void setShowNewVersionGuide(boolean showNewVersionGuide) {
		this.showNewVersionGuide = showNewVersionGuide;
	}

	public void saveShowNewVersionGuide(boolean showNewVersionGuide) {
		this.showNewVersionGuide = showNewVersionGuide;

		persistence();
	}

	public void persistence() {
		DataUtils.setStringPreferences(BaseApplication.getApp(), "Setting", JSON.toJSONString(this));
	}

	/**
	 * Deletes the stored entry only; fields in this object keep their values.
	 */
	public void clear() {
		DataUtils.removePreferences(BaseApplication.getApp(), "Setting");
	}
}
