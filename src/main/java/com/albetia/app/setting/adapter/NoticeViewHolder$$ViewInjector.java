/*
 * Binds the views of one notice row to a NoticeViewHolder and clears them again. inject finds each
 * view by id in source and casts it to the field type. If a view is absent, it fails with an error
 * that names the field. The row container item_main goes to mainArea as a plain View. reset nulls
 * every bound field.
 */
package com.albetia.app.setting.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class NoticeViewHolder$$ViewInjector<T extends com.albetia.app.setting.adapter.NoticeViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = finder.castView(view, R.id.description, "field 'description'");
    view = finder.findRequiredView(source, R.id.item_main, "field 'mainArea'");
    target.mainArea = view;
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.time, "field 'time'");
    target.time = finder.castView(view, R.id.time, "field 'time'");
  }

  @Override public void reset(T target) {
    target.title = null;
    target.description = null;
    target.mainArea = null;
    target.type = null;
    target.time = null;
  }
}
