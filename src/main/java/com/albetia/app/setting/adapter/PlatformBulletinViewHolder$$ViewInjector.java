/*
 * Looks up each of the four row views by id in the source and assigns it to the matching holder
 * field, casting where the field has a widget type; reset nulls the same four fields. Every lookup
 * uses findRequiredView, so a row layout missing any id fails at injection.
 */
package com.albetia.app.setting.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class PlatformBulletinViewHolder$$ViewInjector<T extends PlatformBulletinViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'title'");
    target.title = finder.castView(view, R.id.tv_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.main_area, "field 'mainArea'");
    // mainArea is a plain View field, so it needs no castView.
    target.mainArea = view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.tv_datetime, "field 'time'");
    target.time = finder.castView(view, R.id.tv_datetime, "field 'time'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.mainArea = null;
    target.type = null;
    target.time = null;
  }
}
