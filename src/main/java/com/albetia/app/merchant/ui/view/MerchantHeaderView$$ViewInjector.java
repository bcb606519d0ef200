/*
 * Binds a MerchantHeaderView's indicator row and name text through Butter Knife. inject finds each
 * required view by id in the source, casts it to the field type and stores it. reset nulls the
 * same two fields.
 */
package com.albetia.app.merchant.ui.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class MerchantHeaderView$$ViewInjector<T extends MerchantHeaderView> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.radioGroup, "field 'indicatorLayout'");
    target.indicatorLayout = finder.castView(view, R.id.radioGroup, "field 'indicatorLayout'");
    view = finder.findRequiredView(source, R.id.textView38, "field 'name'");
    target.name = finder.castView(view, R.id.textView38, "field 'name'");
  }

  /**
   * After reset, both fields stay null until inject runs again, so the target must not touch them
   * in between.
   */
  @Override public void reset(T target) {
    target.indicatorLayout = null;
    target.name = null;
  }
}
