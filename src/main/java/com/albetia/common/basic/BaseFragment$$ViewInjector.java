/*
 * ButterKnife injector for BaseFragment. inject finds the optional title_layout view in the
 * source, casts it to CommonTitleBar and assigns it to titleBar, which stays null when the view is
 * absent. reset clears it.
 */
package com.albetia.common.basic;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.commonui.widget.CommonTitleBar;

public class BaseFragment$$ViewInjector<T extends BaseFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.title_layout, null);
    target.titleBar = finder.castView(view, R.id.title_layout, "field 'titleBar'");
  }

  @Override public void reset(T target) {
    target.titleBar = null;
  }
}
