/*
 * Save button handler that calls DeliveryFreeActivity.save only when validate returns true;
 * otherwise it does nothing.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

/**
 * 保存：校验通过才提交
 */
class DeliveryRightClickListener implements View.OnClickListener {
    private DeliveryFreeActivity activity;

    DeliveryRightClickListener(DeliveryFreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.validate()) {
            activity.save();
        }
    }
}
