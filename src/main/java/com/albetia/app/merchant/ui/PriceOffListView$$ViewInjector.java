/*
 * Binds the refresh layout, recycler view and empty layout of PriceOffListView, and nulls them on
 * reset. It implements Injector directly, so unlike the activity injectors there is no base
 * binding to run first.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;

public class PriceOffListView$$ViewInjector<T extends com.albetia.app.merchant.ui.PriceOffListView> implements Injector<T> {
  /**
   * Every view is required, so inject fails if the inflated page lacks any of them. Each view is
   * cast to the type of the field it fills.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131558503, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, 2131558503, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, 2131558504, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131558504, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131558505, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, 2131558505, "field 'mEmpty'");
  }

  @Override public void reset(T target) {
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
