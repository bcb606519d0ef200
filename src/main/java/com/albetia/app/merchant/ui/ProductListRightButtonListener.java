/*
 * Opens ProductActivity with startActivityForResult and request code 10. Any reply arrives in the
 * list activity's onActivityResult under that code.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.view.View;

/**
 * 标题右键：添加菜品，回来时 onStart 会重新加载列表
 */
class ProductListRightButtonListener implements View.OnClickListener {
    private ProductListActivity activity;

    ProductListRightButtonListener(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, ProductActivity.class), 10);
    }
}
