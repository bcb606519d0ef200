/*
 * Builds seven display strings, month then day, starting with today on the device clock and moving
 * forward one day per entry.
 */
package com.albetia.app.home.util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 可选日期：从今天起的一周
 */
public class DateList {
    private static final int DAYS = 7;

    public static List<String> getDates() {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        Calendar calendar = Calendar.getInstance();
        List<String> dates = new ArrayList<String>();
        for (int i = 0; i < DAYS; i++) {
            dates.add(format.format(calendar.getTime()));
            // Calendar.add carries past month and year ends, so the last day of a month is
            // followed by day 01 of the next month.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        return dates;
    }
}
