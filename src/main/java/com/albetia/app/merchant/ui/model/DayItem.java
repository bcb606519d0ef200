/*
 * Gives BusinessDayEntity checked-state methods: the constructor passes the initial state to the
 * parent, and isChecked and setChecked act on the same select flag.
 */
package com.albetia.app.merchant.ui.model;

import com.albetia.app.merchant.ui.entity.BusinessDayEntity;

/**
 * 营业日选项，就是 BusinessDayEntity，选中即勾选
 */
public class DayItem extends BusinessDayEntity {

    public DayItem(String name, boolean checked) {
        super(name, checked);
    }

    public boolean isChecked() {
        return isSelect();
    }

    public void setChecked(boolean checked) {
        setSelect(checked);
    }
}
