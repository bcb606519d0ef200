/*
 * Binds the list fragment's refresh frame, recycler view and empty-state layout on top of the base
 * fragment's bindings, and clears them in reset.
 */
package com.albetia.app.setting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;

public class ListFragment$$ViewInjector<T extends ListFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    // The base injector runs first, so the fields BaseFragment declares are bound before these
    // three.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.empty, "field 'mEmpty'");
  }

  @Override public void reset(T target) {
    // Reset also delegates to the base injector, so the base fields are cleared as well.
    super.reset(target);

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
