/*
 * Binds the views of one transaction row to a TransactionViewHolder and clears them again. inject
 * finds each view by id in source and casts it, failing with an error naming the field if a view
 * is absent. The view with id date goes to opDate. reset nulls all three fields.
 */
package com.albetia.app.setting.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class TransactionViewHolder$$ViewInjector<T extends com.albetia.app.setting.adapter.TransactionViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.trans_name, "field 'transName'");
    target.transName = finder.castView(view, R.id.trans_name, "field 'transName'");
    view = finder.findRequiredView(source, R.id.date, "field 'opDate'");
    target.opDate = finder.castView(view, R.id.date, "field 'opDate'");
    view = finder.findRequiredView(source, R.id.amount, "field 'amount'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
  }

  @Override public void reset(T target) {
    target.transName = null;
    target.opDate = null;
    target.amount = null;
  }
}
