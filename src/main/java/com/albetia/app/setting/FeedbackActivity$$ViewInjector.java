/*
 * Binds the feedback text box to the activity's mFeedback field after the parent's binding and
 * clears it on reset. The lookup is required, so a layout without that view makes binding fail.
 */
package com.albetia.app.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class FeedbackActivity$$ViewInjector<T extends com.albetia.app.setting.FeedbackActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131558548, "field 'mFeedback'");
    target.mFeedback = finder.castView(view, 2131558548, "field 'mFeedback'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.mFeedback = null;
  }
}
