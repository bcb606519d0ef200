/*
 * Binds OrderListView's refresh layout, recycler view and empty layout by id. inject looks each
 * one up in the source, casts it and assigns it to the target. reset clears all three fields
 * again.
 */
package com.albetia.app.home.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class OrderListView$$ViewInjector<T extends OrderListView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is missing from the
    // inflated layout.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.empty_layout, "field 'mEmpty'");
  }

  @Override public void reset(T target) {
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
