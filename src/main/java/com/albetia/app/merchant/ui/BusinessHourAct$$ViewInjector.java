/*
 * Binds BusinessHourAct's title bar, the two time labels and the two time pickers to the views
 * with matching ids, and nulls them all in reset. Inject binds the superclass's fields first, and
 * reset clears them first.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class BusinessHourAct$$ViewInjector<T extends BusinessHourAct> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
    // Each required lookup fails with the given field description if the id is absent from source.
    // castView converts to the field's declared type, so a field's type must match the widget
    // placed under that id.
    view = finder.findRequiredView(source, R.id.tvStartTime, "field 'tvStartTime'");
    target.tvStartTime = finder.castView(view, R.id.tvStartTime, "field 'tvStartTime'");
    view = finder.findRequiredView(source, R.id.tpStart, "field 'tpStart'");
    target.tpStart = finder.castView(view, R.id.tpStart, "field 'tpStart'");
    view = finder.findRequiredView(source, R.id.tvEndTime, "field 'tvEndTime'");
    target.tvEndTime = finder.castView(view, R.id.tvEndTime, "field 'tvEndTime'");
    view = finder.findRequiredView(source, R.id.tpEnd, "field 'tpEnd'");
    target.tpEnd = finder.castView(view, R.id.tpEnd, "field 'tpEnd'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.title_layout = null;
    target.tvStartTime = null;
    target.tpStart = null;
    target.tvEndTime = null;
    target.tpEnd = null;
  }
}
