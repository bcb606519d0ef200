package com.albetia.common.util;

public class ToolUtil {

    /**
     * 只由数字组成（非空）
     */
    public static boolean isNumeric(String str) {
        return str != null && str.matches("\\d+");
    }
}
