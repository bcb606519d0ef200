/*
 * Fills CheckListAdapter's two hooks for BusinessDayEntity. The row text is getWeek() and the tick
 * follows isSelect(), so changing a day means updating the entity and notifying the adapter.
 */
package com.albetia.app.merchant.ui.adapter;

import android.content.Context;

import com.albetia.app.merchant.ui.entity.BusinessDayEntity;

import java.util.List;

/**
 * 营业日列表：每行一个星期几，选中的打勾
 */
public class BusinessDayAdapter extends CheckListAdapter<BusinessDayEntity> {

    public BusinessDayAdapter(Context context, List<? extends BusinessDayEntity> days) {
        super(context, days);
    }

    @Override
    String text(BusinessDayEntity day) {
        return day.getWeek();
    }

    @Override
    boolean checked(BusinessDayEntity day) {
        return day.isSelect();
    }
}
