/*
 * Switch listener that makes DeliveryFreeActivity.mArea visible when checked and GONE when
 * unchecked, so the hidden amount area takes no space in the layout.
 */
package com.albetia.app.merchant.ui;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 开启免配送费时才显示金额区域
 */
class DeliverySwitchListener implements CompoundButton.OnCheckedChangeListener {
    private DeliveryFreeActivity activity;

    DeliverySwitchListener(DeliveryFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.mArea.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
