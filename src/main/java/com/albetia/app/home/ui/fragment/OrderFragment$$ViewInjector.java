/*
 * Binds OrderFragment's tab indicator, pager and title bar after the base injector runs; each view
 * is required by id and cast to its field's type, and reset nulls the same three fields.
 */
package com.albetia.app.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;

public class OrderFragment$$ViewInjector<T extends com.albetia.app.home.ui.fragment.OrderFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    // The pager id is stored in the field viewPager, whose name differs from the id.
    view = finder.findRequiredView(source, R.id.pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_layout, "field 'titleBar'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.indicator = null;
    target.viewPager = null;
    target.titleBar = null;
  }
}
