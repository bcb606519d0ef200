/*
 * Butter Knife injector for the comment list fragment. After the base fragment injector binds its
 * fields, it looks up the swipe refresh layout, the auto-loading recycler view, the progress bar
 * and the empty and error texts by id. It casts each one to its field type and assigns it. reset
 * runs the base reset and then nulls the same five fields.
 */
package com.albetia.app.setting.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.googleprogressbar.GoogleProgressBar;
import com.albetia.commonui.widget.matchview.MatchTextView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class DiscussFragment$$ViewInjector<T extends DiscussFragment> extends BaseFragment$$ViewInjector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent injector goes first, so fields declared in the base fragment are bound before
    // these five.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.google_progress, "field 'google_progress'");
    target.google_progress = finder.castView(view, R.id.google_progress, "field 'google_progress'");
    view = finder.findRequiredView(source, R.id.tv_no_thing, "field 'tv_no_thing'");
    target.tv_no_thing = finder.castView(view, R.id.tv_no_thing, "field 'tv_no_thing'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tv_error'");
    // Every lookup is required, so a layout lacking any of these ids fails injection with an
    // exception instead of leaving a null field.
    target.tv_error = finder.castView(view, R.id.tv_error, "field 'tv_error'");
  }

  @Override public void reset(T target) {
    // Base fields are cleared before this class's own, mirroring the order of inject.
    super.reset(target);

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.google_progress = null;
    target.tv_no_thing = null;
    target.tv_error = null;
  }
}
