/*
 * Wraps a business-days string and turns it into display text through GetDayWork; parse only
 * stores the string.
 */
package com.albetia.common.util;

import android.text.TextUtils;

/**
 * 营业日 "1,1,1,1,1,0,0" 的显示文字，由 GetDayWork 转换
 */
public class BusinessDays {
    private final String days;

    private BusinessDays(String days) {
        this.days = days;
    }

    public static BusinessDays parse(String days) {
        return new BusinessDays(days);
    }

    public String toDisplayString() {
        // Null or empty input returns "" without calling GetDayWork.
        return TextUtils.isEmpty(days) ? "" : GetDayWork.getInstance(days).getDayWork();
    }
}
