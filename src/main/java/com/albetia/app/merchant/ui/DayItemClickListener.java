/*
 * Item click handler that flips the checked flag of the tapped entry in BusinessDayActivity.days
 * and refreshes the adapter so the row redraws.
 */
package com.albetia.app.merchant.ui;

import android.view.View;
import android.widget.AdapterView;

import com.albetia.app.merchant.ui.model.DayItem;

/**
 * 点一天切换选中，天数不限
 */
class DayItemClickListener implements AdapterView.OnItemClickListener {
    private BusinessDayActivity activity;

    DayItemClickListener(BusinessDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DayItem day = activity.days.get(position);
        day.setChecked(!day.isChecked());
        activity.adapter.notifyDataSetChanged();
    }
}
