/*
 * Tapping the error or empty view calls the list view's refresh, the same entry point that page
 * selection uses.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

/**
 * 出错或为空时点一下重新加载
 */
class PriceOffRetryClickListener implements View.OnClickListener {
    private PriceOffListView listView;

    PriceOffRetryClickListener(PriceOffListView listView) {
        this.listView = listView;
    }

    @Override
    public void onClick(View v) {
        listView.refresh();
    }
}
