/*
 * Returns the chosen period under "Period" with RESULT_OK. The switch decides, not the label: a
 * closed switch always sends "" even if the hidden row still holds an earlier period.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 完成：营业时返回时段，如 "10:00-14:00"；不营业返回 ""
 */
class SelectHourRightButtonListener implements View.OnClickListener {
    private SelectHourActivity activity;

    SelectHourRightButtonListener(SelectHourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String period = activity.mOpen.isChecked() ? activity.mPeriod.getText().toString() : "";
        Intent intent = new Intent();
        intent.putExtra("Period", period);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
