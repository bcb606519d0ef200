/*
 * Binds the grid view of an EventActivity from the source after the parent injector's bindings,
 * and reset nulls the field again after the parent clears its own.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class EventActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.EventActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558547, "field 'mGridLayout'");
    target.mGridLayout = finder.castView(view, 2131558547, "field 'mGridLayout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mGridLayout = null;
  }
}
