/*
 * Binds a BankViewHolder's name text view and mainArea view from the row view passed as source,
 * and reset sets both to null. The holder is a plain inner class, so there is no base injector to
 * call first.
 */
package com.albetia.app.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class BankActivity$BankViewHolder$$ViewInjector <T extends BankActivity.BankViewHolder>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.item_main, "field 'mainArea'");
        target.mainArea = view;
    }

    @Override
    public void reset(T target) {
        target.name = null;
        target.mainArea = null;
    }
}
