/*
 * Binds the search field and the map button of an EnterPositionFragment from the given source
 * view, after the parent injector has bound its own fields; reset clears both references again,
 * parent first.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class EnterPositionFragment$$ViewInjector<T extends com.albetia.app.merchant.ui.EnterPositionFragment> extends com.albetia.common.basic.BaseFragment$$ViewInjector<T> {
  @Override public void inject(final Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws when the id is missing, so any layout used with this fragment must
    // contain both views.
    view = finder.findRequiredView(source, 2131558691, "field 'searchText'");
    target.searchText = finder.castView(view, 2131558691, "field 'searchText'");
    view = finder.findRequiredView(source, 2131558692, "field 'goMap'");
    target.goMap = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.searchText = null;
    target.goMap = null;
  }
}
