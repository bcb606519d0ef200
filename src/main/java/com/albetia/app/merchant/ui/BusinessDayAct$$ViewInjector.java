/*
 * Binds BusinessDayAct's view fields to the views with matching ids in source, and clears them in
 * reset. Both steps call the superclass first, so inherited fields are handled before these two.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class BusinessDayAct$$ViewInjector<T extends BusinessDayAct> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
    // The list field uses the lvFoods id because this activity shares the list_choose layout with
    // GoodAtFood; the message string still names lvDays.
    view = finder.findRequiredView(source, R.id.lvFoods, "field 'lvDays'");
    target.lvDays = finder.castView(view, R.id.lvFoods, "field 'lvDays'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.title_layout = null;
    target.lvDays = null;
  }
}
