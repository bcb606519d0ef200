/*
 * Done handler that turns every entry of days, checked or not, into "1" or "0", joins them with
 * commas under "Business_Day", returns RESULT_OK and finishes.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 完成：按周一到周日返回 "1"/"0"，逗号隔开，如 "1,1,1,1,1,0,0"
 */
class DayRightClickListener implements View.OnClickListener {
    private BusinessDayActivity activity;

    DayRightClickListener(BusinessDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < activity.days.size(); i++) {
            // A separator goes before every entry but the first, so seven days give a 13-character
            // string.
            if (i > 0) {
                days.append(",");
            }
            days.append(activity.days.get(i).isChecked() ? "1" : "0");
        }
        Intent intent = new Intent();
        intent.putExtra("Business_Day", days.toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
