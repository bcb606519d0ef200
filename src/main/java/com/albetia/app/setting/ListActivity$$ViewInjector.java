/*
 * Fills ListActivity's refresh layout, recycler view and empty layout from the source by view id,
 * after the superclass has bound its own views. findRequiredView takes a field description, used
 * in its failure message when an id is missing. reset first resets the superclass, then nulls the
 * same three fields.
 */
package com.albetia.app.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class ListActivity$$ViewInjector<T extends ListActivity> extends BaseActivity$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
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
