/*
 * Holds the GuideDialog and calls setImage(0) on it whenever that dialog is dismissed, whatever
 * closed it.
 */
package com.albetia.app.home.ui.fragment;

import android.content.DialogInterface;

import com.albetia.commonui.widget.GuideDialog;

/**
 * 新版引导关闭后放掉引导大图
 */
class GuideDismissListener implements DialogInterface.OnDismissListener {
    private final GuideDialog guideDialog;

    GuideDismissListener(NewKitchenFragment fragment, GuideDialog guideDialog) {
        this.guideDialog = guideDialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        guideDialog.setImage(0);
    }
}
