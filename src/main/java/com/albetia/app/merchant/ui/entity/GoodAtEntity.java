/*
 * Pairs a name with a selected flag that can change later; the one-argument constructor passes
 * false, so new entries start unselected.
 */
package com.albetia.app.merchant.ui.entity;

public class GoodAtEntity {
    private boolean isSelect;
    private String name;

    public GoodAtEntity(String name, boolean isSelect) {
        this.isSelect = isSelect;
        this.name = name;
    }
    public GoodAtEntity(String name) {
        this(name, false);
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public String getName() {
        return name;
    }

}
