/*
 * Binds CuisineActivity's list after the base injector's views, casting the found view to
 * ListView, and nulls it in reset so the activity keeps no view reference.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class CuisineActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.CuisineActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558554, "field 'list'");
    target.list = finder.castView(view, 2131558554, "field 'list'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.list = null;
  }
}
