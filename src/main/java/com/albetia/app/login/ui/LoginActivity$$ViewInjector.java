/*
 * Binds LoginActivity's pager and sliding tab fields by id through ButterKnife after the base
 * class's own bindings, and sets both back to null in reset. Each view is required, so a missing
 * id fails on inject.
 */
package com.albetia.app.login.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragmentActivity$$ViewInjector;

public class LoginActivity$$ViewInjector<T extends LoginActivity> extends BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.sliding_tabs, "field 'slidingTabLayout'");
    target.slidingTabLayout = finder.castView(view, R.id.sliding_tabs, "field 'slidingTabLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.pager = null;
    target.slidingTabLayout = null;
  }
}
