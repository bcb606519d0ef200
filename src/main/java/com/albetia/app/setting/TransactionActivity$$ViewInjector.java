/*
 * Binds the three views of the transaction list screen onto the activity's fields, after the base
 * injector has bound its own views. reset nulls them again after the base reset. The id and the
 * field name differ here: refresh goes to mRefreshLayout, recycler_view to mRecyclerView and
 * empty_layout to mEmpty. The description string names the field, not the id.
 */
package com.albetia.app.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

public class TransactionActivity$$ViewInjector<T extends TransactionActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Each lookup is required, so the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.empty_layout, "field 'mEmpty'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mEmpty = null;
  }
}
