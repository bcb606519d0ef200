/*
 * Binds a MerchantViewHolder's picture, name and card root to views looked up by id as required
 * views, and nulls all three on reset.
 */
package com.albetia.app.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class MerchantViewHolder$$ViewInjector<T extends MerchantViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.picture, "field 'picture'");
    target.picture = finder.castView(view, R.id.picture, "field 'picture'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    // The card root is found under item_main and kept as a plain View without a cast, so any view
    // type with that id fits.
    view = finder.findRequiredView(source, R.id.item_main, "field 'mainArea'");
    target.mainArea = view;
  }

  @Override public void reset(T target) {
    target.picture = null;
    target.name = null;
    target.mainArea = null;
  }
}
