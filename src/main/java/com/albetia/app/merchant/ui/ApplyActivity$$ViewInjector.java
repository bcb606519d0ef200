/*
 * Binds ApplyActivity's two edit rows, apply view and two tick views after the base injector has
 * bound its own views, and nulls all five in reset.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class ApplyActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.ApplyActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558495, "field 'mEditMerchant'");
    // These fields are declared as plain View, so the found view is assigned without a cast.
    // findRequiredView fails the injection with the quoted field name if the view is absent.
    target.mEditMerchant = view;
    view = finder.findRequiredView(source, 2131558497, "field 'mEditUser'");
    target.mEditUser = view;
    view = finder.findRequiredView(source, 2131558502, "field 'mApply'");
    target.mApply = view;
    view = finder.findRequiredView(source, 2131558500, "field 'mMerchantTick'");
    target.mMerchantTick = view;
    view = finder.findRequiredView(source, 2131558501, "field 'mUserTick'");
    target.mUserTick = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mEditMerchant = null;
    target.mEditUser = null;
    target.mApply = null;
    target.mMerchantTick = null;
    target.mUserTick = null;
  }
}
