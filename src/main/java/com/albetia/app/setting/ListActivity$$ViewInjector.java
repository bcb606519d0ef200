package com.albetia.app.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

public class ListActivity$$ViewInjector<T extends ListActivity> extends BaseActivity$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = (View) finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
        target.mRefreshLayout = (PtrDefaultFrameLayout) finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
        view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = (AutoLoadRecyclerView) finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
        view = (View) finder.findRequiredView(source, R.id.empty_layout, "field 'mEmpty'");
        target.mEmpty = (EmptyLayout) finder.castView(view, R.id.empty_layout, "field 'mEmpty'");
    }

    /**
     * Clears the bound views so they do not outlive the activity's layout.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.mRefreshLayout = null;
        target.mRecyclerView = null;
        target.mEmpty = null;
    }
}
