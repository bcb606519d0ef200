/*
 * Binds KitchenFragment's list and pull-to-refresh fields. inject runs the base binding first,
 * then finds list_view and refresh in source and casts them to ListView and PtrDefaultFrameLayout;
 * reset clears both after the base reset.
 */
package com.albetia.app.home.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

// Generated code from Butter Knife. Do not modify!
public class KitchenFragment$$ViewInjector<T extends KitchenFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
  }

  /**
   * Nulling the fields drops the fragment's hold on the views once they are unbound.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
    target.mRefreshLayout = null;
  }
}
