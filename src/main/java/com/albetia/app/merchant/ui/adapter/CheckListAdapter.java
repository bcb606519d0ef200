/*
 * Base class for single-line check lists. Subclasses supply text and checked for one item, and
 * getView applies both to a CheckedTextView row. The adapter keeps the list reference it was
 * given, so edits to that list show on the next redraw.
 */
package com.albetia.app.merchant.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.albetia.app.R;

import java.util.List;

/**
 * 可多选的列表：每行一项文字，选中的打勾（营业日、擅长菜系共用）
 */
abstract class CheckListAdapter<T> extends BaseAdapter {

    private Context context;
    private List<? extends T> items;

    CheckListAdapter(Context context, List<? extends T> items) {
        this.context = context;
        this.items = items;
    }

    abstract String text(T item);

    abstract boolean checked(T item);

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows nothing instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes when rows are inserted or removed
        // before it.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their old state, so both the text and the check mark are set on every
        // call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_merchant_check, parent, false);
        }
        // This cast requires the root of item_merchant_check to be a CheckedTextView.
        CheckedTextView item = (CheckedTextView) convertView;
        item.setText(text(items.get(position)));
        item.setChecked(checked(items.get(position)));
        return convertView;
    }
}
