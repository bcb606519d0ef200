/*
 * Binds MerchantPreviewActivity's mRecyclerView to the required view with id recycler_view after
 * the superclass binding, and clears it again in reset. A missing view fails injection with the
 * field name in the message.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class MerchantPreviewActivity$$ViewInjector<T extends MerchantPreviewActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mRecyclerView = null;
  }
}
