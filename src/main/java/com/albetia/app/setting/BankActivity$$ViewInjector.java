/*
 * Runs the base injector for BaseActivity's fields first, then binds BankActivity.list to the view
 * with id list. reset clears it after the base reset. findRequiredView throws if no view has that
 * id.
 */
package com.albetia.app.setting;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class BankActivity$$ViewInjector <T extends BankActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.list, "field 'list'");
        target.list = finder.castView(view, R.id.list, "field 'list'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.list = null;
    }
}
