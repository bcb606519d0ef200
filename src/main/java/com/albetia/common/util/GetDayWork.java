/*
 * Turns a comma-separated string of per-day flags into a label of working days. getInstance keeps
 * one shared object and overwrites its flag string on each call, so getDayWork reads the string
 * from the latest getInstance call.
 */
package com.albetia.common.util;

import java.util.ArrayList;
import java.util.List;

public class GetDayWork {
    private List<String> dayEntities;
    private String dayPerWeekStr;

    /**
     * Ends with a space because getDayWork appends one after every label and compares the whole
     * built string.
     */
    private String dayWorkHour = "周一 周二 周三 周四 周五 ";
    private String restHour = "周六 周日 ";
    private static GetDayWork mInstance;

    public GetDayWork() {
        initData();
    }

    private void setDayPerStr(String dayPerWeekStr) {
        this.dayPerWeekStr = dayPerWeekStr;
    }

    private void initData() {
        dayEntities = new ArrayList<String>();
        dayEntities.add("周一");
        dayEntities.add("周二");
        dayEntities.add("周三");
        dayEntities.add("周四");
        dayEntities.add("周五");
        dayEntities.add("周六");
        dayEntities.add("周日");
    }

    public static synchronized GetDayWork getInstance(String dayPerWeekStr){
        if (mInstance == null){
            mInstance = new GetDayWork();
        }
        mInstance.setDayPerStr(dayPerWeekStr);
        return mInstance;
    }

    // dayPerWeekStr is a comma-separated list of flags, "1" marking a working day starting from Monday
    public String getDayWork(){
        String[] dayWorks = dayPerWeekStr.split(",");
        String displayDay = "";
        int count = 0;
        for (int i = 0; i < dayWorks.length; i++){
            if (dayWorks[i].equals("1")){
                displayDay += dayEntities.get(i) + " ";
                count++;
            }
        }
        // Flags 1,1,1,1,1,0,0 build the five weekday labels, each with a trailing space, which
        // matches dayWorkHour, so the workday label replaces them; other mixes keep the spaced
        // list.
        if (count == 7)
            displayDay = "每天";
        else if (count == 5 && displayDay.equals(dayWorkHour))
            displayDay = "工作日";
        else if (count == 2 && displayDay.equals(restHour))
            displayDay = "休息日";
        return displayDay;
    }



}
