/*
 * Eager singleton that hands logout for the given activity straight to LoginManager, adding no
 * checks of its own.
 */
package com.albetia.app.login;

import android.app.Activity;

/**
 * 新版代码里的登录辅助，交给 LoginManager
 */
public class LoginHelper {
    private static final LoginHelper mInstance = new LoginHelper();

    public static LoginHelper getInstance() {
        return mInstance;
    }

    public void logout(Activity act) {
        LoginManager.getInst().logout(act);
    }
}
