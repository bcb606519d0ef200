/*
 * Binds the recycler view and empty layout of ProductSortActivity after the base class binding,
 * and nulls them on reset. Both lookups are required, so inject fails if either view is absent.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ProductSortActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.ProductSortActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  /**
   * Base fields are bound first, then each view here is found in source and cast to its field's
   * type.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558504, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, 2131558504, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, 2131558607, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, 2131558607, "field 'mEmptyLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mRecyclerView = null;
    target.mEmptyLayout = null;
  }
}
