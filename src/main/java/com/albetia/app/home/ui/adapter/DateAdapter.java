/*
 * Array adapter that shows each date string in the platform's one-line list row, in the order of
 * the given list.
 */
package com.albetia.app.home.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 日期弹出列表，每行一个日期
 */
public class DateAdapter extends ArrayAdapter<String> {

    public DateAdapter(Context context, List<String> dates) {
        super(context, android.R.layout.simple_list_item_1, dates);
    }
}
