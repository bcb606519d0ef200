/*
 * Passes the title button tap straight to the activity's submitSort; the listener holds no state
 * of its own.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

/**
 * 标题右键：提交当前顺序
 */
class ProductSortSubmitClickListener implements View.OnClickListener {
    private ProductSortActivity activity;

    ProductSortSubmitClickListener(ProductSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSort();
    }
}
