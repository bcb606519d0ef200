/*
 * Holds an install record of a previous version's name and code plus a channel, saved as one JSON
 * string in app preferences under Install_Info.
 */
package com.albetia.model;

import com.alibaba.fastjson.JSON;
import com.albetia.common.basic.BaseApplication;
import com.albetia.common.util.DataUtils;

/**
 * 安装信息
 */
public class InstallInfo {

	/** 老版本版本号名称
	 */
	private String oldVersionName;

	/**
	 * 老版本版本号编码
	 */
	private int oldVersionCode;

	/** 渠道标记
	 */
	private String channel;

	public String getOldVersionName() {
		return oldVersionName;
	}

	public void setOldVersionName(String oldVersionName) {
		this.oldVersionName = oldVersionName;
	}

	public int getOldVersionCode() {
		return oldVersionCode;
	}

	public void setOldVersionCode(int oldVersionCode) {
		this.oldVersionCode = oldVersionCode;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	/**
	 * Writes the whole object, replacing any earlier entry; setters alone never save, so call this
	 * after changing fields.
	 */
	public void persistence() {
		DataUtils.setStringPreferences(BaseApplication.getApp(), "Install_Info", JSON.toJSONString(this));
	}
}
