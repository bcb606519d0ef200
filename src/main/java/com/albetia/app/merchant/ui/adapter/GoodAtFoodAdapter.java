package com.albetia.app.merchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.albetia.app.R;
import com.albetia.app.merchant.ui.entity.GoodAtEntity;

import java.util.List;

/**
 * 擅长菜系列表：每行一个菜系，选中的打勾
 */
public class GoodAtFoodAdapter extends BaseAdapter {

    private Context context;
    private List<? extends GoodAtEntity> foods;

    public GoodAtFoodAdapter(Context context, List<? extends GoodAtEntity> foods) {
        this.context = context;
        this.foods = foods;
    }

    @Override
    public int getCount() {
        return foods == null ? 0 : foods.size();
    }

    @Override
    public Object getItem(int position) {
        return foods.get(position);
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
        GoodAtEntity food = foods.get(position);
        item.setText(food.getName());
        item.setChecked(food.isSelect());
        return convertView;
    }
}
