package com.albetia.common.util;

import com.albetia.app.App;
import com.albetia.model.UserInfo;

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
     * 丢掉内存里的用户，下次从本地保存的重新读
     */
    public void clear() {
        App.getApp().setUserInfo((UserInfo) null);
    }
}
