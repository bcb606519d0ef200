/*
 * Binds BusinessDayActivity's title bar and day list after the base injector's views, casting each
 * found view to its field type, and nulls both in reset.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class BusinessDayActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.BusinessDayActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The lookup fails with the quoted field name when the layout has no such view.
    view = finder.findRequiredView(source, 2131558490, "field 'title_layout'");
    target.title_layout = finder.castView(view, 2131558490, "field 'title_layout'");
    view = finder.findRequiredView(source, 2131558554, "field 'lvDays'");
    target.lvDays = finder.castView(view, 2131558554, "field 'lvDays'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.title_layout = null;
    target.lvDays = null;
  }
}
