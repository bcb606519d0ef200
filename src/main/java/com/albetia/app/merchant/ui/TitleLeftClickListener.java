/*
 * Instead of closing at once, the title's back button opens UiUtils' exit confirmation for this
 * activity, labelled with the kitchen text.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import com.albetia.app.home.utils.UiUtils;

/**
 * 返回前确认，与 EditMerchantActivity 相同
 */
class TitleLeftClickListener implements View.OnClickListener {
    private MerchantActivity activity;

    TitleLeftClickListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        UiUtils.showExitDialog(activity, "厨房");
    }
}
