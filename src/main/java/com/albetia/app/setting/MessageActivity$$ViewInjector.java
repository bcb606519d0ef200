/*
 * Fills MessageActivity's pager and indicator fields from the pager and indicator view ids, after
 * the superclass has bound its views. A missing view fails with the field description given. reset
 * nulls both fields after the superclass reset.
 */
package com.albetia.app.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragmentActivity$$ViewInjector;

public class MessageActivity$$ViewInjector<T extends MessageActivity> extends BaseFragmentActivity$$ViewInjector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
        target.pager = finder.castView(view, R.id.pager, "field 'pager'");
        view = finder.findRequiredView(source, R.id.indicator, "field 'indicator'");
        target.indicator = finder.castView(view, R.id.indicator, "field 'indicator'");
    }

    @Override public void reset(T target) {
        super.reset(target);

        target.pager = null;
        target.indicator = null;
    }
}
