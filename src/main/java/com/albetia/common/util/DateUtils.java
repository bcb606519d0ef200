/*
 * Formats a date with a pattern through DateUtil.dtFormat, giving "" for null.
 */
package com.albetia.common.util;

import java.util.Date;

/**
 * DateUtil.dtFormat 的另一个名字
 */
public class DateUtils {
    public static String format(Date date, String pattern) {
        return DateUtil.dtFormat(date, pattern);
    }
}
