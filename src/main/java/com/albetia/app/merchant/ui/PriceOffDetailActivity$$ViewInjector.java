/*
 * Binds the six views that PriceOffDetailActivity fills or reads into its fields, after the base
 * class binds its own, and clears them again on reset. Each lookup is required, so inject fails if
 * the source view tree lacks any of them, rather than leaving a field null.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class PriceOffDetailActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.PriceOffDetailActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  /**
   * Runs the base binding first. Each find and cast pair then looks the view up in source and
   * casts it to the declared type of the field it fills.
   */
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558591, "field 'mPrice'");
    target.mPrice = finder.castView(view, 2131558591, "field 'mPrice'");
    view = finder.findRequiredView(source, 2131558592, "field 'mOffPrice'");
    target.mOffPrice = finder.castView(view, 2131558592, "field 'mOffPrice'");
    view = finder.findRequiredView(source, 2131558593, "field 'mBeginDateLine'");
    target.mBeginDateLine = finder.castView(view, 2131558593, "field 'mBeginDateLine'");
    view = finder.findRequiredView(source, 2131558594, "field 'mEndDateLine'");
    target.mEndDateLine = finder.castView(view, 2131558594, "field 'mEndDateLine'");
    view = finder.findRequiredView(source, 2131558595, "field 'mLimit'");
    target.mLimit = finder.castView(view, 2131558595, "field 'mLimit'");
    view = finder.findRequiredView(source, 2131558580, "field 'mSubmit'");
    target.mSubmit = finder.castView(view, 2131558580, "field 'mSubmit'");
  }

  /**
   * Nulls every field this class bound, after the base reset, so the activity stops holding its
   * views once it is unbound.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mPrice = null;
    target.mOffPrice = null;
    target.mBeginDateLine = null;
    target.mEndDateLine = null;
    target.mLimit = null;
    target.mSubmit = null;
  }
}
