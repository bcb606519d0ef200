/*
 * Binds the Bluetooth settings screen's four views to the activity's fields, sends their clicks to
 * its handler methods, and clears those fields again on reset. inject runs the parent's binding
 * first. Each view is then looked up by id as a required view, so a missing view makes binding
 * fail instead of leaving a null field.
 */
package com.albetia.app.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class BluetoothSettingActivity$$ViewInjector<T extends com.albetia.app.setting.BluetoothSettingActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    // The message names both the field and the method, so a failed lookup reports which binding
    // broke.
    view = finder.findRequiredView(source, 2131558521, "field 'printerConnect' and method 'connectPrinter'");
    target.printerConnect = finder.castView(view, 2131558521, "field 'printerConnect'");
    // DebouncingOnClickListener drops a click that comes too soon after the last one, so a fast
    // double tap calls connectPrinter only once.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.connectPrinter();
        }
      });
    view = finder.findRequiredView(source, 2131558522, "field 'printerBuy' and method 'buyPrinter'");
    target.printerBuy = finder.castView(view, 2131558522, "field 'printerBuy'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.buyPrinter();
        }
      });
    view = finder.findRequiredView(source, 2131558524, "field 'help' and method 'help'");
    // help is declared as a plain View, so no cast is needed here, unlike the CommonLine and
    // Button fields.
    target.help = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.help();
        }
      });
    view = finder.findRequiredView(source, 2131558523, "field 'printTest' and method 'printTest'");
    target.printTest = finder.castView(view, 2131558523, "field 'printTest'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.printTest();
        }
      });
  }

  @Override public void reset(T target) {
    // The parent resets first, then the same four fields that inject set are nulled so the
    // activity no longer holds these views.
    super.reset(target);
    target.printerConnect = null;
    target.printerBuy = null;
    target.help = null;
    target.printTest = null;
  }
}
