/*
 * Gives GoodAtEntity checked-state methods: isChecked and setChecked read and write the same
 * select flag as isSelect and setSelect.
 */
package com.albetia.app.merchant.ui.model;

import com.albetia.app.merchant.ui.entity.GoodAtEntity;

/**
 * 菜系选项，就是 GoodAtEntity，选中即勾选
 */
public class CuisineItem extends GoodAtEntity {

    public CuisineItem(String name) {
        super(name);
    }

    public boolean isChecked() {
        return isSelect();
    }

    public void setChecked(boolean checked) {
        setSelect(checked);
    }
}
