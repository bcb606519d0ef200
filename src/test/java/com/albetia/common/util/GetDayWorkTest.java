/*
 * Checks GetDayWork's text for seven flags, Monday to Sunday: all days, Monday to Friday, and
 * Saturday plus Sunday get a name; any other mix lists each set day followed by a space.
 */
package com.albetia.common.util;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class GetDayWorkTest {

    private static String show(String flags) {
        return GetDayWork.getInstance(flags).getDayWork();
    }

    @Test
    public void namesEveryDayWeekdaysAndWeekendElseListsTheDays() {
        assertEquals("每天", show("1,1,1,1,1,1,1"));
        assertEquals("工作日", show("1,1,1,1,1,0,0"));
        assertEquals("休息日", show("0,0,0,0,0,1,1"));
        assertEquals("周一 周二 周三 周四 周六 ", show("1,1,1,1,0,1,0"));
        assertEquals("周日 ", show("0,0,0,0,0,0,1"));
    }
}
