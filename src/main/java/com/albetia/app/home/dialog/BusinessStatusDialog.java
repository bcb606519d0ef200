package com.albetia.app.home.dialog;

import android.app.Activity;
import android.view.View;

import com.albetia.app.home.utils.UiUtils;

/**
 * 旧包名下的键盘工具，交给 UiUtils
 */
public class BusinessStatusDialog {

    public static void hideKeyboard(Activity act, View view) {
        UiUtils.hideSystemKeyBoard(act, view);
    }
}
