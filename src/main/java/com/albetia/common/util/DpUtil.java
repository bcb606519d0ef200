/*
 * Converts dp to whole pixels.
 */
package com.albetia.common.util;

import com.albetia.common.basic.BaseApplication;

public class DpUtil {

    /**
     * dp 转为像素（四舍五入）
     */
    public static int dp(float dp) {
        // Adding 0.5 before truncating rounds: 3dp at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dp * BaseApplication.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }
}
