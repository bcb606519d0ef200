/*
 * Static helpers that turn numbers into display strings and parse user text into numbers. The
 * parsers fall back to 0 on empty or unparsable input.
 */
package com.albetia.app.home.utils;

import android.text.TextUtils;

public class NumberUtils {

    /**
     * 当小数部分小于0.001或大于0.999时，由于精度损失，会输出一段很长的小数，如445.99999999,应该直接输出446
     */
    public static String transferDoubleToString(double value) {
        // The fraction is measured after truncating toward zero, with abs for negatives. For
        // example, 12.0004 gives "12", 11.9996 gives "12" and 12.5 gives "12.50".
        double s =  Math.abs(value -(int)value);
        if (s < 0.001 || s > 0.999) {
            // Math.round returns a long, so whole values print without a decimal point.
            return String.valueOf(Math.round(value));
        } else {
            return String.format("%.2f", value);
        }
    }

    /**
     * 转换距离显示方式
     * 0,[0,100) : 显示为小于100米
     * 1,[100，1000) : 具体米数
     * 2,[1000,～）：km显示，保留1位
     */
    public static String transferDistanceToString(double distance){

        if (distance >= 1000) {
            distance = distance / 1000;
            // For example, 1234.5 becomes 1.2 and then "1.2公里". The format follows the default
            // locale.
            return String.format("%.1f",distance) + "公里";
        } else if (distance <100){
            return "小于100米";
        } else {
            // Truncates rather than rounds: 456.7 prints "456米".
            return ((int)distance) + "米";
        }
    }

    public static int transferStringToInt(String s) {
        int r = 0;
        if(!TextUtils.isEmpty(s)) {
            try {
                // Decimals such as "12.5" and values beyond int range fail here and leave r at 0.
                r = Integer.parseInt(s);
            } catch (NumberFormatException e) {
            }
        }
        return r;
    }

    /**
     * 价格等带小数的输入，如 "12.50"；空或不是数字时为 0
     */
    public static double transferStringToDouble(String s) {
        double r = 0;
        if(!TextUtils.isEmpty(s)) {
            try {
                r = Double.parseDouble(s);
            } catch (NumberFormatException e) {
            }
        }
        return r;
    }
}
