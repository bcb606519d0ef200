/*
 * Binds the period line, open switch and period text of SelectHourActivity after the base class
 * binding, and nulls them on reset. All three lookups are required.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class SelectHourActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.SelectHourActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558611, "field 'periodLine'");
    // The field is a plain View, so it is assigned directly without castView.
    target.periodLine = view;
    view = finder.findRequiredView(source, 2131558610, "field 'mOpen'");
    target.mOpen = finder.castView(view, 2131558610, "field 'mOpen'");
    view = finder.findRequiredView(source, 2131558612, "field 'mPeriod'");
    target.mPeriod = finder.castView(view, 2131558612, "field 'mPeriod'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.periodLine = null;
    target.mOpen = null;
    target.mPeriod = null;
  }
}
