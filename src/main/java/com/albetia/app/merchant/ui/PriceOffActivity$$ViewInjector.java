package com.albetia.app.merchant.ui;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife.Finder;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;
import com.albetia.commonui.widget.PagerSlidingTabStrip;

/**
 * Binds the tabs and pager of PriceOffActivity after the base bindings. reset nulls the same two
 * fields. Both must stay in step with the annotations.
 */
public class PriceOffActivity$$ViewInjector<T extends PriceOffActivity> extends BaseActivity$$ViewInjector<T> {
    public void inject(Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        target.mTabs = (PagerSlidingTabStrip) finder.castView((View) finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
        target.mPager = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
    }

    public void reset(T target) {
        super.reset(target);

        target.mTabs = null;
        target.mPager = null;
    }

}
