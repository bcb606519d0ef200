package com.albetia.app.home.ui.view;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

public class OrderListView$$ViewInjector<T extends OrderListView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = (PtrDefaultFrameLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = (AutoLoadRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmpty'");
    target.mEmpty = (EmptyLayout) finder.castView(view, R.id.empty_layout, "field 'mEmpty'");
  }

  /**
   * Clears every field that inject assigned.
   */
  @Override public void reset(T target) {
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
