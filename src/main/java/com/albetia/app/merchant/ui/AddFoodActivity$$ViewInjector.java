/*
 * Wires AddFoodActivity's eight view fields to views looked up in the source by resource id, after
 * the superclass has bound its own fields, and reset sets those same fields back to null after the
 * superclass reset. Each lookup uses findRequiredView, so a view missing from the layout fails
 * injection with the quoted field name instead of leaving the field null. castView then gives each
 * view the field's declared type.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class AddFoodActivity$$ViewInjector<T extends AddFoodActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.etName, "field 'etName'");
    target.etName = finder.castView(view, R.id.etName, "field 'etName'");
    view = finder.findRequiredView(source, R.id.etDesc, "field 'etDesc'");
    target.etDesc = finder.castView(view, R.id.etDesc, "field 'etDesc'");
    view = finder.findRequiredView(source, R.id.etPrice, "field 'etPrice'");
    target.etPrice = finder.castView(view, R.id.etPrice, "field 'etPrice'");
    view = finder.findRequiredView(source, R.id.etTab, "field 'etTab'");
    target.etTab = finder.castView(view, R.id.etTab, "field 'etTab'");
    view = finder.findRequiredView(source, R.id.etSupples, "field 'etSupples'");
    target.etSupples = finder.castView(view, R.id.etSupples, "field 'etSupples'");
    view = finder.findRequiredView(source, R.id.btnSend, "field 'btnSend'");
    target.btnSend = finder.castView(view, R.id.btnSend, "field 'btnSend'");
    view = finder.findRequiredView(source, R.id.gvPics, "field 'gvPics'");
    target.gvPics = finder.castView(view, R.id.gvPics, "field 'gvPics'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
  }

  /**
   * Clears each field that inject assigned, in the same order.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.etName = null;
    target.etDesc = null;
    target.etPrice = null;
    target.etTab = null;
    target.etSupples = null;
    target.btnSend = null;
    target.gvPics = null;
    target.title_layout = null;
  }
}
