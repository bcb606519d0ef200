/*
 * Keeps a server setting version number, stored as JSON in app preferences under Server_Setting.
 */
package com.albetia.model;

import com.alibaba.fastjson.JSON;
import com.albetia.common.basic.BaseApplication;
import com.albetia.common.util.DataUtils;

public class ServerSetting {

	private int version;

	public int getVersion() {
		return version;
	}

	public void setVersion(int version) {
		this.version = version;
	}

	/**
	 * Updates the field and writes it to preferences at once, unlike setVersion, which changes
	 * memory only.
	 */
	public void saveVersion(int version) {
		this.version = version;

		persistence();
	}

	public void persistence() {
		DataUtils.setStringPreferences(BaseApplication.getApp(), "Server_Setting", JSON.toJSONString(this));
	}

	public void clear() {
		DataUtils.removePreferences(BaseApplication.getApp(), "Server_Setting");
	}
}
