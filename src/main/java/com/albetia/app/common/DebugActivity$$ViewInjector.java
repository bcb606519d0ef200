/*
 * Binds DebugActivity's six view fields to their layout views and clears them again, for use by
 * ButterKnife. inject first lets the base injector bind the inherited views. It then looks up each
 * field's view by id in the given source and casts it to the field's type. reset nulls the same
 * six fields after the base reset.
 */
package com.albetia.app.common;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class DebugActivity$$ViewInjector<T extends DebugActivity> extends BaseActivity$$ViewInjector<T> {
  /**
   * The description string names the field in the error ButterKnife raises when a required id is
   * missing from the source. A layout lacking any of these six ids fails here instead of leaving a
   * null field.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.change_api, "field 'changeApi'");
    target.changeApi = finder.castView(view, R.id.change_api, "field 'changeApi'");
    view = finder.findRequiredView(source, R.id.release, "field 'release'");
    target.release = finder.castView(view, R.id.release, "field 'release'");
    view = finder.findRequiredView(source, R.id.debug, "field 'debug'");
    target.debug = finder.castView(view, R.id.debug, "field 'debug'");
    view = finder.findRequiredView(source, R.id.local, "field 'local'");
    target.local = finder.castView(view, R.id.local, "field 'local'");
    view = finder.findRequiredView(source, R.id.api_input, "field 'apiInput'");
    target.apiInput = finder.castView(view, R.id.api_input, "field 'apiInput'");
    view = finder.findRequiredView(source, R.id.api_enter, "field 'apiEnter'");
    target.apiEnter = finder.castView(view, R.id.api_enter, "field 'apiEnter'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.changeApi = null;
    target.release = null;
    target.debug = null;
    target.local = null;
    target.apiInput = null;
    target.apiEnter = null;
  }
}
