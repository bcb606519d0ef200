/*
 * Settings holder that stores its fastjson serialization in preferences under DATA_SETTING_INFO
 * when persistence is called.
 */
package com.albetia.model;

import com.alibaba.fastjson.JSON;
import com.albetia.common.basic.BaseApplication;
import com.albetia.common.util.DataUtils;

/**
 * Description 设置信息
 */
public class SettingInfo {

    /**
     * 持久化
     */
    public void persistence(){
        DataUtils.setStringPreferences(BaseApplication.getApp(), "DATA_SETTING_INFO", JSON.toJSONString(this));
    }
}
