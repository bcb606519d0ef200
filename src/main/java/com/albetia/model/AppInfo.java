/*
 * Holds two app-wide flags and writes itself to preferences as fastjson text under
 * DATA_APPLICATION_INFO after every setter call, so the stored copy tracks each change.
 */
package com.albetia.model;

import com.alibaba.fastjson.JSON;
import com.albetia.common.basic.BaseApplication;
import com.albetia.common.util.DataUtils;

public class AppInfo {
    private boolean debug;
    private boolean isFirst;            //是否是第一次登陆App

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
        persistence();
    }

    public boolean isFirst() {
        return isFirst;
    }

    public void setFirst(boolean first) {
        isFirst = first;
        persistence();
    }

    /**
     * 应用信息持久化
     */
    public void persistence() {
        // The whole object is serialized each time, so both flags are stored together and the last
        // write wins.
        DataUtils.setStringPreferences(BaseApplication.getApp(), "DATA_APPLICATION_INFO", JSON.toJSONString(this));
    }
}
