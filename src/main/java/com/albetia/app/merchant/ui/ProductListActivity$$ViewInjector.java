/*
 * Binds the product list, refresh layout, window root and empty layout of ProductListActivity,
 * after the base class binding, and nulls them on reset. All four lookups are required, so the
 * activity's layout must contain each view.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ProductListActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.ProductListActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  /**
   * The base binding runs first, then each view is found in source and cast to its field's type.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558606, "field 'mListView'");
    target.mListView = finder.castView(view, 2131558606, "field 'mListView'");
    view = finder.findRequiredView(source, 2131558503, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131558503, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131558543, "field 'mWindowBase'");
    target.mWindowBase = finder.castView(view, 2131558543, "field 'mWindowBase'");
    view = finder.findRequiredView(source, 2131558505, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131558505, "field 'mEmptyLayout'");
  }

  /**
   * Clears the base fields first, then these four, so no view stays referenced after unbinding.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
    target.mRefreshLayout = null;
    target.mWindowBase = null;
    target.mEmptyLayout = null;
  }
}
