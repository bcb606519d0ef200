/*
 * On each page selection, refreshes the list view at that index in listViews. The page position
 * must therefore index listViews directly.
 */
package com.albetia.app.merchant.ui;

import android.support.v4.view.ViewPager;

/**
 * 切到哪一页就刷新哪一页
 */
class PageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    private PriceOffActivity activity;

    PageChangeListener(PriceOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.listViews.get(position).refresh();
    }
}
