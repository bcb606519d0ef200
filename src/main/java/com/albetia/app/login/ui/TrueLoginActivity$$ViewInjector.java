/*
 * Binds TrueLoginActivity's pager and mTabs views for ButterKnife. inject lets the base injector
 * bind its own views first, then looks up each required view by id and casts it to the field's
 * type. reset nulls both fields again.
 */
package com.albetia.app.login.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class TrueLoginActivity$$ViewInjector<T extends com.albetia.app.login.ui.TrueLoginActivity> extends com.albetia.common.basic.BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558557, "field 'pager'");
    target.pager = finder.castView(view, 2131558557, "field 'pager'");
    view = finder.findRequiredView(source, 2131558556, "field 'mTabs'");
    target.mTabs = finder.castView(view, 2131558556, "field 'mTabs'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.pager = null;
    target.mTabs = null;
  }
}
