/*
 * Done handler that joins the checked cuisine names into one comma-separated string under
 * "Cuisine", returns it with RESULT_OK and finishes.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.albetia.app.merchant.ui.model.CuisineItem;

/**
 * 完成：按列表顺序返回选中的菜系，逗号隔开，如 "川菜,粤菜"
 */
class CuisineRightClickListener implements View.OnClickListener {
    private CuisineActivity activity;

    CuisineRightClickListener(CuisineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        StringBuilder cuisine = new StringBuilder();
        for (CuisineItem item : activity.cuisines) {
            if (item.isChecked()) {
                // A comma goes before every name except the first, so the string never starts or
                // ends with one.
                if (cuisine.length() > 0) {
                    cuisine.append(",");
                }
                cuisine.append(item.getName());
            }
        }
        Intent intent = new Intent();
        // With nothing checked, an empty string is still returned with RESULT_OK.
        intent.putExtra("Cuisine", cuisine.toString());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
