/*
 * Formats dates with patterns in the default locale and builds the delivery-time label. Day checks
 * format both dates as yyyy-MM-dd and compare the strings.
 */
package com.albetia.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化；date 为 null 时得到 ""
 */
public class DateUtil {

    public static String dtFormat(Date date, String pattern) {
        // A new formatter is built on every call, so no instance is shared between threads.
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    public static String dateFormat(Date date, String pattern) {
        return dtFormat(date, pattern);
    }

    /**
     * 例如 "2016-05-20 12:30"
     */
    public static String transferDateToString(Date date) {
        return dtFormat(date, "yyyy-MM-dd HH:mm");
    }

    /**
     * date 是否落在明天（按日历日）
     */
    public static boolean isTomorrow(Date date) {
        Calendar tomorrow = Calendar.getInstance();
        // Adding one day rolls over month and year ends, so the last day of a month is matched
        // against the first day of the next.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        return date != null && dtFormat(date, "yyyy-MM-dd").equals(dtFormat(tomorrow.getTime(), "yyyy-MM-dd"));
    }

    /**
     * 选择配送机构时显示的送达时间："送达时间：今天12:30"、"送达时间：明天12:30"，其他日子带月日
     */
    public static String getDeliveryTime(Date date) {
        if (date == null) {
            return "";
        }
        String day;
        // Today is checked before tomorrow; any other day, past or future, takes the month-day
        // form, e.g. two days ahead.
        if (dtFormat(date, "yyyy-MM-dd").equals(dtFormat(new Date(), "yyyy-MM-dd"))) {
            day = "今天" + dtFormat(date, "HH:mm");
        } else if (isTomorrow(date)) {
            day = "明天" + dtFormat(date, "HH:mm");
        } else {
            day = dtFormat(date, "MM-dd HH:mm");
        }
        return "送达时间：" + day;
    }
}
