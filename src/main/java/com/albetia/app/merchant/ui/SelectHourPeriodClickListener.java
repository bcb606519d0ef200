/*
 * Chains two 24-hour TimePickerDialogs. The second opens only from the first one's onTimeSet, and
 * only the second's confirmation writes the label, so cancelling either dialog leaves the period
 * unchanged.
 */
package com.albetia.app.merchant.ui;

import android.app.TimePickerDialog;
import android.view.View;
import android.widget.TimePicker;

import java.util.Locale;

/**
 * 选时段：先选开始时间，再选结束时间，结果写成 "HH:mm-HH:mm"
 */
class SelectHourPeriodClickListener implements View.OnClickListener {
    private SelectHourActivity activity;

    SelectHourPeriodClickListener(SelectHourActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 当前显示的时段作为两个选择框的初值，如 "10:00-14:00"
        final String[] times = activity.mPeriod.getText().toString().split("-");
        // When the start time cannot be parsed, for example with an empty label, the first dialog
        // opens at 10:00.
        final int[] start = parse(times[0], 10);
        new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, final int startHour, final int startMinute) {
                // The end half is parsed only after a start time is chosen. A label without "-"
                // gives 14:00.
                int[] end = parse(times.length > 1 ? times[1] : "", 14);
                new TimePickerDialog(activity, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int endHour, int endMinute) {
                        activity.mPeriod.setText(format(startHour, startMinute) + "-" + format(endHour, endMinute));
                    }
                }, end[0], end[1], true).show();
            }
        }, start[0], start[1], true).show();
    }

    /**
     * "H:mm" 拆成时与分，拆不出时用 defaultHour:00
     */
    private int[] parse(String time, int defaultHour) {
        // "9:30" splits into "9" and "30" and gives {9, 30}. For "abc", parseInt fails; for "9",
        // parts[1] does not exist. Both cases are RuntimeExceptions and land in the catch.
        String[] parts = time.trim().split(":");
        try {
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])};
        } catch (RuntimeException e) {
            return new int[]{defaultHour, 0};
        }
    }

    private String format(int hour, int minute) {
        // Locale.US keeps ASCII digits whatever the device locale; hour 9 and minute 5 become
        // "09:05".
        return String.format(Locale.US, "%02d:%02d", hour, minute);
    }
}
