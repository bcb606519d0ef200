/*
 * Binds the five annotated views of a RecoverProductViewHolder for ButterKnife. inject finds each
 * required view by id in source and casts it to its field's type. reset sets the same five fields
 * back to null so the holder stops referencing the views.
 */
package com.albetia.app.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.R;

public class RecoverProductViewHolder$$ViewInjector<T extends RecoverProductViewHolder>
        implements ButterKnife.Injector<T> {
        
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name appears only in the error raised when the id is missing or the view
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.product, "field 'mProductView'");
    target.mProductView = finder.castView(view, R.id.product, "field 'mProductView'");
    view = finder.findRequiredView(source, R.id.product_special, "field 'mSpecialView'");
    target.mSpecialView = finder.castView(view, R.id.product_special, "field 'mSpecialView'");
    view = finder.findRequiredView(source, R.id.edit_product, "field 'mEdit'");
    target.mEdit = finder.castView(view, R.id.edit_product, "field 'mEdit'");
    view = finder.findRequiredView(source, R.id.recover, "field 'mRecover'");
    target.mRecover = finder.castView(view, R.id.recover, "field 'mRecover'");
    view = finder.findRequiredView(source, R.id.delete, "field 'mDelete'");
    target.mDelete = finder.castView(view, R.id.delete, "field 'mDelete'");
  }

  @Override public void reset(T target) {
    target.mProductView = null;
    target.mSpecialView = null;
    target.mEdit = null;
    target.mRecover = null;
    target.mDelete = null;
  }
}
