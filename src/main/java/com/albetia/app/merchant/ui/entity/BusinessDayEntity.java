/*
 * Pairs a weekday label with a selected flag; the constructor sets both, and the setters can
 * change either one afterwards.
 */
package com.albetia.app.merchant.ui.entity;

public class BusinessDayEntity {
    private String week;
    private boolean isSelect;

    public void setWeek(String week) {
        this.week = week;
    }

    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public String getWeek() {
        return week;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public BusinessDayEntity(String week, boolean isSelect) {
        this.week = week;
        this.isSelect = isSelect;
    }
}
