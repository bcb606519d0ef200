package com.albetia.app.merchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.albetia.app.R;
import com.albetia.app.merchant.ui.entity.BusinessDayEntity;

import java.util.List;

/**
 * 营业日列表：每行一个星期几，选中的打勾
 */
public class BusinessDayAdapter extends BaseAdapter {

    private Context context;
    private List<? extends BusinessDayEntity> days;

    public BusinessDayAdapter(Context context, List<? extends BusinessDayEntity> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public int getCount() {
        return days == null ? 0 : days.size();
    }

    @Override
    public Object getItem(int position) {
        return days.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_merchant_check, parent, false);
        }
        CheckedTextView item = (CheckedTextView) convertView;
        BusinessDayEntity day = days.get(position);
        item.setText(day.getWeek());
        item.setChecked(day.isSelect());
        return convertView;
    }
}
