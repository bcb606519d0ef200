/*
 * Binds EnterPositionFragment's two view fields from a layout. inject runs the base binding first,
 * then finds search_text and go_map in source and casts search_text to EditText; reset clears both
 * fields.
 */
package com.albetia.app.home.ui.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;

// Generated code from Butter Knife. Do not modify!
public class EnterPositionFragment$$ViewInjector<T extends EnterPositionFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing, and the quoted field name goes into that
    // error message.
    view = finder.findRequiredView(source, R.id.search_text, "field 'searchText'");
    target.searchText = finder.castView(view, R.id.search_text, "field 'searchText'");
    view = finder.findRequiredView(source, R.id.go_map, "field 'goMap'");
    target.goMap = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.searchText = null;
    target.goMap = null;
  }
}
