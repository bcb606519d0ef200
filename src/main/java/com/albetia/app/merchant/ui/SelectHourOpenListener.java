/*
 * Ties the period row to the open switch. When the switch is closed the row is GONE, so it also
 * gives up its space, unlike the INVISIBLE used for the dine-in count.
 */
package com.albetia.app.merchant.ui;

import android.view.View;
import android.widget.CompoundButton;

/**
 * 营业开关：打开才显示时段那一行
 */
class SelectHourOpenListener implements CompoundButton.OnCheckedChangeListener {
    private SelectHourActivity activity;

    SelectHourOpenListener(SelectHourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.periodLine.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    }
}
