/*
 * Thin wrapper over NumberUtils. format passes straight through to transferDoubleToString, and
 * parse and parseAmount both call transferStringToInt, differing only in returning Integer or int.
 */
package com.albetia.app.home.util;

import com.albetia.app.home.utils.NumberUtils;

/**
 * 金额（元）的显示与解析，交给 NumberUtils
 */
public class MoneyFormatter {

    /**
     * 整数不带小数，例如 12.0 显示 "12"，12.5 显示 "12.50"
     */
    public static String format(double value) {
        return NumberUtils.transferDoubleToString(value);
    }

    /**
     * 空或非整数文本得 0
     */
    public static Integer parse(String text) {
        return NumberUtils.transferStringToInt(text);
    }

    public static int parseAmount(String text) {
        return NumberUtils.transferStringToInt(text);
    }
}
