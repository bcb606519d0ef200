package com.albetia.common.util;

import java.util.ArrayList;
import java.util.List;

/**
 * 字符串工具
 */
public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * null、空串或全是空白都算空白
     */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotBlank(String str) {
        return !isBlank(str);
    }

    /**
     * 两个都为 null 时相等
     */
    public static boolean equals(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    /**
     * 按分隔符中的任一字符切分，空段丢弃："a,,b" 得到 [a, b]
     */
    public static String[] split(String str, String separatorChars) {
        if (str == null) {
            return null;
        }
        List<String> parts = new ArrayList<String>();
        StringBuilder part = new StringBuilder();
        for (char c : str.toCharArray()) {
            if (separatorChars.indexOf(c) >= 0) {
                if (part.length() > 0) parts.add(part.toString());
                part.setLength(0);
            } else {
                part.append(c);
            }
        }
        if (part.length() > 0) parts.add(part.toString());
        return parts.toArray(new String[parts.size()]);
    }

    /**
     * 超过 maxWidth 时截断并以 "..." 结尾，结果总长为 maxWidth
     */
    public static String abbreviate(String str, int maxWidth) {
        if (str == null || str.length() <= maxWidth) {
            return str;
        }
        return str.substring(0, maxWidth - 3) + "...";
    }

    /**
     * 手机号：1 开头的 11 位数字
     */
    public static boolean isMobileNo(String str) {
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    public static boolean isPhoneNumber(String str) {
        return isMobileNo(str);
    }
}
