/*
 * Serves already-built PriceOffListView pages to a ViewPager, adding a page to the container when
 * it is instantiated and removing it when it is destroyed, and titles them from a fixed
 * three-entry array.
 */
package com.albetia.app.merchant.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.albetia.app.merchant.ui.PriceOffListView;

import java.util.List;

/**
 * 满减活动的三页，页序与 PriceOffActivity 加入的顺序一致
 */
public class PriceOffPagerAdapter extends PagerAdapter {
    /**
     * Indexed by position, so pages must hold no more than three views or getPageTitle throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] TITLES = {"进行中", "未开始", "已结束"};

    private List<PriceOffListView> pages;

    public PriceOffPagerAdapter(List<PriceOffListView> pages) {
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        // The same view instance is added each time, so destroyItem must have removed it first;
        // addView rejects a child that still has a parent.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return TITLES[position];
    }
}
