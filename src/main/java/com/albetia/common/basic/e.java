package com.albetia.common.basic;

import android.content.Context;

/**
 * 混淆后的名字：b() = BaseApplication.getApp()
 */
public class e {
    public static Context b() {
        return BaseApplication.getApp();
    }
}
