/*
 * Binds the four TextView fields of a ProductSpecialView to the views with matching ids found in
 * the source, and clears them in reset. Each lookup uses findRequiredView with the field name as
 * its description, so a missing id fails with that name in the error. castView then converts the
 * found view to the field's type.
 */
package com.albetia.app.home.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.albetia.app.R;

public class ProductSpecialView$$ViewInjector<T extends ProductSpecialView> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.special_date, "field 'mSpecialDate'");
    target.mSpecialDate = finder.castView(view, R.id.special_date, "field 'mSpecialDate'");
    view = finder.findRequiredView(source, R.id.special_hour, "field 'mSpecialHour'");
    target.mSpecialHour = finder.castView(view, R.id.special_hour, "field 'mSpecialHour'");
    view = finder.findRequiredView(source, R.id.special_price, "field 'mSpecialPrice'");
    target.mSpecialPrice = finder.castView(view, R.id.special_price, "field 'mSpecialPrice'");
    view = finder.findRequiredView(source, R.id.special_supply, "field 'mSpecialSupply'");
    target.mSpecialSupply = finder.castView(view, R.id.special_supply, "field 'mSpecialSupply'");
  }

  /**
   * Nulling the fields drops the target's references to the bound views. A new field has to be
   * added here as well as in inject.
   */
  @Override public void reset(T target) {
    target.mSpecialDate = null;
    target.mSpecialHour = null;
    target.mSpecialPrice = null;
    target.mSpecialSupply = null;
  }
}
