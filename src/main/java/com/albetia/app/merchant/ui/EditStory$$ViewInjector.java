/*
 * Binds EditStory's text field, remaining-count label and title bar to the views with matching
 * ids, and sets the same three fields back to null in reset after the superclass clears its own.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class EditStory$$ViewInjector<T extends EditStory> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Every id must be present in source's view hierarchy, or the required lookup fails with the
    // field description given here.
    view = finder.findRequiredView(source, R.id.etStory, "field 'etStory'");
    target.etStory = finder.castView(view, R.id.etStory, "field 'etStory'");
    view = finder.findRequiredView(source, R.id.tvTextCount, "field 'tvTextCount'");
    target.tvTextCount = finder.castView(view, R.id.tvTextCount, "field 'tvTextCount'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.etStory = null;
    target.tvTextCount = null;
    target.title_layout = null;
  }
}
