/*
 * Binds GoodAtFood's list and title bar to the views with ids lvFoods and title_layout in source,
 * after the superclass binds its own fields, and clears both fields in reset.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class GoodAtFood$$ViewInjector<T extends GoodAtFood> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.lvFoods, "field 'lvFoods'");
    target.lvFoods = finder.castView(view, R.id.lvFoods, "field 'lvFoods'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.lvFoods = null;
    target.title_layout = null;
  }
}
