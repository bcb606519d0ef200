/*
 * Binds PositionActivity's fragmentContainer field to the fragment_container view in source after
 * the superclass's bindings, and clears it in reset after the superclass clears its own. It
 * extends the fragment-activity injector, matching the activity's base class.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragmentActivity$$ViewInjector;

public class PositionActivity$$ViewInjector<T extends PositionActivity> extends BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragment_container, "field 'fragmentContainer'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.fragmentContainer = null;
  }
}
