/*
 * Butter Knife injector for the address screen. It first lets the base activity injector bind its
 * fields, then finds the title bar and the address input by id, casts them and assigns them. reset
 * clears them after the base reset.
 */
package com.albetia.app.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;
import com.albetia.commonui.widget.CommonTitleBar;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class PersonAddressActivity$$ViewInjector<T extends PersonAddressActivity> extends BaseActivity$$ViewInjector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent injector runs first so fields declared in the base activity are bound before this
    // activity's own.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.title_layout, "field 'title_layout'");
    target.title_layout = finder.castView(view, R.id.title_layout, "field 'title_layout'");
    view = finder.findRequiredView(source, R.id.etAddress, "field 'etAddress'");
    target.etAddress = finder.castView(view, R.id.etAddress, "field 'etAddress'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.title_layout = null;
    target.etAddress = null;
  }
}
