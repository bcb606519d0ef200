/*
 * Binds the tab strip and the pager of a PriceOffActivity to the tabs and pager views in its
 * layout, after the base binding, and clears both fields on reset. Both lookups are required and
 * are cast to the field types.
 */
package com.albetia.app.merchant.ui;

import butterknife.ButterKnife.Finder;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class PriceOffActivity$$ViewInjector<T extends PriceOffActivity> extends BaseActivity$$ViewInjector<T> {
    public void inject(Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        target.mTabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'mTabs'"), R.id.tabs, "field 'mTabs'");
        target.mPager = finder.castView(finder.findRequiredView(source, R.id.pager, "field 'mPager'"), R.id.pager, "field 'mPager'");
    }

    public void reset(T target) {
        super.reset(target);

        target.mTabs = null;
        target.mPager = null;
    }

}
