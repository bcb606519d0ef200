/*
 * Binds the text input and its counter label of an InputActivity from the source view after the
 * parent injector's fields, and reset sets both back to null.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class InputActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.InputActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558552, "field 'input'");
    target.input = finder.castView(view, 2131558552, "field 'input'");
    view = finder.findRequiredView(source, 2131558553, "field 'count'");
    target.count = finder.castView(view, 2131558553, "field 'count'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.input = null;
    target.count = null;
  }
}
