/*
 * Binds DeliveryFreeActivity's switch, price input and area view after the base injector's views,
 * and nulls all three in reset.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class DeliveryFreeActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.DeliveryFreeActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The switch and the price input are cast to their declared widget types, while mArea is a
    // plain View and is assigned directly. A missing view fails the injection with the quoted
    // field name.
    view = finder.findRequiredView(source, 2131558540, "field 'mDeliveryFreeSwitch'");
    target.mDeliveryFreeSwitch = finder.castView(view, 2131558540, "field 'mDeliveryFreeSwitch'");
    view = finder.findRequiredView(source, 2131558542, "field 'mDeliverPrice'");
    target.mDeliverPrice = finder.castView(view, 2131558542, "field 'mDeliverPrice'");
    view = finder.findRequiredView(source, 2131558541, "field 'mArea'");
    target.mArea = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mDeliveryFreeSwitch = null;
    target.mDeliverPrice = null;
    target.mArea = null;
  }
}
