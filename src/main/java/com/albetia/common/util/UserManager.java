package com.albetia.common.util;

import com.albetia.app.App;

/**
 * 本地登录用户，即 App 的 UserInfo
 */
public class UserManager {
    private static UserManager mInstance;

    public static synchronized UserManager getInstance() {
        if (mInstance == null) {
            mInstance = new UserManager();
        }
        return mInstance;
    }

    /**
     * 清掉本地保存的用户
     */
    public void clear() {
        App.getApp().getUserInfo().logout();
    }
}
