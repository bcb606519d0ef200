/*
 * Fills and clears BaseFragmentActivity's titleBar from the title_layout view.
 */
package com.albetia.common.basic;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

/**
 * ButterKnife injector for BaseFragmentActivity; titleBar is optional, like BaseFragment's.
 */
public class BaseFragmentActivity$$ViewInjector<T extends BaseFragmentActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The null description makes the view optional, so a layout without title_layout leaves
    // titleBar null.
    view = finder.findOptionalView(source, R.id.title_layout, null);
    target.titleBar = finder.castView(view, R.id.title_layout, "field 'titleBar'");
  }

  @Override public void reset(T target) {
    target.titleBar = null;
  }
}
