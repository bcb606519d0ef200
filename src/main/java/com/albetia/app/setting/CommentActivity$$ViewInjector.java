/*
 * Binds the comment screen's container view to the activity's field after the parent's binding,
 * and clears that field on reset. The view is required, so a layout without it makes binding fail.
 */
package com.albetia.app.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.common.basic.BaseFragmentActivity$$ViewInjector;

public class CommentActivity$$ViewInjector<T extends com.albetia.app.setting.CommentActivity> extends BaseFragmentActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131558533, "field 'container'");
    target.container = finder.castView(view, 2131558533, "field 'container'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.container = null;
  }
}
