/*
 * Item click handler for the cuisine list. It keeps CuisineActivity.selectedCount in step with the
 * checked items and stops it at two.
 */
package com.albetia.app.merchant.ui;

import android.view.View;
import android.widget.AdapterView;

import com.albetia.app.merchant.ui.model.CuisineItem;

/**
 * 点一项切换选中，最多选两个
 */
class CuisineItemClickListener implements AdapterView.OnItemClickListener {
    private static final int MAX_SELECTED = 2;
    private CuisineActivity activity;

    CuisineItemClickListener(CuisineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CuisineItem item = activity.cuisines.get(position);
        // Unchecking is always allowed and frees one slot.
        if (item.isChecked()) {
            activity.selectedCount--;
        } else if (activity.selectedCount < MAX_SELECTED) {
            activity.selectedCount++;
        } else {
            activity.showToast("拿手菜系最多选择两个");
            return;
        }
        // The flag is flipped only after the count has been updated, and the adapter refresh
        // redraws the check mark.
        item.setChecked(!item.isChecked());
        activity.adapter.notifyDataSetChanged();
    }
}
