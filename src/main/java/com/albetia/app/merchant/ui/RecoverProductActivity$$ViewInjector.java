/*
 * Binds RecoverProductActivity's list and pull-to-refresh container by layout id on inject, and
 * nulls both on reset. The base injector runs first in each case.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class RecoverProductActivity$$ViewInjector<T extends RecoverProductActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws, naming the field, if the id is missing from the layout.
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
