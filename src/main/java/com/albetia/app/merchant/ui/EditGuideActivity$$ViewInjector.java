/*
 * Binds EditGuideActivity's base view and four entry views, and wires a click on each entry to the
 * activity method of the same name. The base injector runs first. target is final so that the
 * anonymous listeners can call it. reset nulls the five fields.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

public class EditGuideActivity$$ViewInjector<T extends com.albetia.app.merchant.ui.EditGuideActivity> extends com.albetia.common.basic.BaseActivity$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, 2131558543, "field 'mWindowBase'");
    // mWindowBase only receives the view and gets no click listener.
    target.mWindowBase = view;
    view = finder.findRequiredView(source, 2131558544, "field 'goMerchant' and method 'goMerchant'");
    target.goMerchant = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the first
    // one, so a quick double tap starts only one screen.
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View v
          ) {
            target.goMerchant();
          }
        });
    view = finder.findRequiredView(source, 2131558545, "field 'goPerson' and method 'goPerson'");
    target.goPerson = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View v
          ) {
            target.goPerson();
          }
        });
    // The quoted description names both the field and the method, so a missing view reports both.
    view = finder.findRequiredView(source, 2131558540, "field 'deliveryFree' and method 'deliveryFree'");
    target.deliveryFree = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View v
          ) {
            target.deliveryFree();
          }
        });
    view = finder.findRequiredView(source, 2131558546, "field 'priceOff' and method 'priceOff'");
    target.priceOff = view;
    view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override
          public void doClick(
            android.view.View v
          ) {
            target.priceOff();
          }
        });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mWindowBase = null;
    target.goMerchant = null;
    target.goPerson = null;
    target.deliveryFree = null;
    target.priceOff = null;
  }
}
