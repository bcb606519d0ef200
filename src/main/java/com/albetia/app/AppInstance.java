/*
 * Process-wide eager singleton that reads app state fresh on every call. The user comes from App.
 * Setting and ServerSetting are loaded through DataUtils under fixed keys, and a new default
 * object is returned when nothing is stored, so callers never get null from those two getters.
 */
package com.albetia.app;

import com.albetia.common.util.DataUtils;
import com.albetia.model.MerchantInfo;
import com.albetia.model.ServerSetting;
import com.albetia.model.Setting;
import com.albetia.model.UserInfo;

/**
 * 新版代码里的应用状态：用户交给 App，配置每次从保存处读出
 */
public class AppInstance {
    private static final AppInstance mInstance = new AppInstance();

    public static AppInstance getInstance() {
        return mInstance;
    }

    public UserInfo getUser() {
        return App.getApp().getUserInfo();
    }

    /**
     * 读 Setting.persistence 保存的 "Setting"
     */
    public Setting getSettings() {
        // The key must match the one used when the Setting was saved, or this always falls back to
        // a default.
        Setting setting = DataUtils.getObject(Setting.class, "Setting");
        return setting != null ? setting : new Setting();
    }

    /**
     * 读 ServerSetting.persistence 保存的 "Server_Setting"，没有时为旧版(0)
     */
    public ServerSetting getServerSetting() {
        ServerSetting setting = DataUtils.getObject(ServerSetting.class, "Server_Setting");
        return setting != null ? setting : new ServerSetting();
    }

    public void saveMerchantInfo(MerchantInfo info) {
        // Only the merchant id is kept from info. A null info throws a NullPointerException.
        App.getApp().setMerchantId(info.getMerchantId());
    }
}
