/*
 * Shows or hides the dine-in count view and its plus and minus buttons together whenever the
 * switch changes. All three views always get the same visibility value, so they never fall out of
 * step.
 */
package com.albetia.app.merchant.ui;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 堂食开关：关掉时人数与加减按钮 INVISIBLE，保留位置
 */
class MessHallCheckListener implements CompoundButton.OnCheckedChangeListener {
    private MerchantActivity activity;

    MessHallCheckListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int visibility = isChecked ? View.VISIBLE : View.INVISIBLE;
        activity.mMesshallCount.setVisibility(visibility);
        activity.mMesshallCountAdd.setVisibility(visibility);
        activity.mMesshallCountSub.setVisibility(visibility);
    }
}
