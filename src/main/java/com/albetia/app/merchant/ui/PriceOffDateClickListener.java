/*
 * One listener serves both date rows. It compares the clicked view with mBeginDateLine, opens a
 * DatePickerDialog on the matching stored date, and returns the picked day through showDate with
 * the same begin/end flag.
 */
package com.albetia.app.merchant.ui;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * 选活动的开始或结束日期，初值为已选的日期，没选过则为今天
 */
class PriceOffDateClickListener implements View.OnClickListener {
    private PriceOffDetailActivity activity;

    PriceOffDateClickListener(PriceOffDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any view other than mBeginDateLine is treated as the end-date row.
        final boolean isBeginDate = v == activity.mBeginDateLine;
        Date current = isBeginDate ? activity.beginDate : activity.endDate;
        Calendar calendar = Calendar.getInstance();
        if (current != null) {
            calendar.setTime(current);
        }
        // Calendar.MONTH is zero-based, which is the same convention DatePickerDialog takes and
        // returns, so the month needs no adjustment in either direction.
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int day) {
                Calendar picked = Calendar.getInstance();
                // clear() zeroes the time fields, so the Date is the chosen day at 00:00:00.000
                // local time. Without it, the current time of day would be kept.
                picked.clear();
                picked.set(year, month, day);
                activity.showDate(isBeginDate, picked.getTime());
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }
}
