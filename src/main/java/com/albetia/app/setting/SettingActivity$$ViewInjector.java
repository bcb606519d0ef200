/*
 * Binds the settings screen's views and sends their debounced clicks to the activity. The update,
 * switch-UI and logout views are stored in fields and each gets a click handler. The feedback view
 * gets only a handler and is kept in no field, which is why reset clears just three fields. Every
 * lookup is required.
 */
package com.albetia.app.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class SettingActivity$$ViewInjector<T extends com.albetia.app.setting.SettingActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, 2131558613, "field 'update' and method 'update'");
    // update is a CommonLine, so it is cast; switchUILine and logout are plain Views and are
    // assigned directly.
    target.update = finder.castView(view, 2131558613, "field 'update'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.update();
        }
      });
    view = finder.findRequiredView(source, 2131558614, "field 'switchUILine' and method 'switchUI'");
    target.switchUILine = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.switchUI();
        }
      });
    view = finder.findRequiredView(source, 2131558615, "field 'logout' and method 'logout'");
    target.logout = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.logout();
        }
      });
    // The message names only the method, because no field takes this view.
    view = finder.findRequiredView(source, 2131558548, "method 'feedback'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.feedback();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.update = null;
    target.switchUILine = null;
    target.logout = null;
  }
}
