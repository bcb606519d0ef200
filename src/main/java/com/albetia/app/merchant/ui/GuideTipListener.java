/*
 * Click listener that the layout listeners install on a GuideTip; any tap calls dismiss on the tip
 * it was created for.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.view.View;

import com.albetia.commonui.widget.GuideTip;

/**
 * 点引导提示即关闭
 */
class GuideTipListener implements View.OnClickListener {
    private GuideTip guideTip;

    GuideTipListener(Activity activity, GuideTip guideTip) {
        this.guideTip = guideTip;
    }

    @Override
    public void onClick(View v) {
        guideTip.dismiss();
    }
}
