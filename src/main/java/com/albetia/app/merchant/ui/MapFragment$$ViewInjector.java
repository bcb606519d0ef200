/*
 * Binds the map view and the confirm button of a MapFragment from the source after the parent
 * injector's fields; reset clears both once the parent has cleared its own.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class MapFragment$$ViewInjector<T extends com.albetia.app.merchant.ui.MapFragment> extends com.albetia.common.basic.BaseFragment$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558558, "field 'mapView'");
    target.mapView = finder.castView(view, 2131558558, "field 'mapView'");
    view = finder.findRequiredView(source, 2131558589, "field 'confirm'");
    target.confirm = finder.castView(view, 2131558589, "field 'confirm'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mapView = null;
    target.confirm = null;
  }
}
