/*
 * Binds the header holder's six view fields to views found by id under the source, and clears them
 * again. inject looks up each id as a required view and then casts it to the field's declared
 * type, so a layout lacking any of these ids fails here instead of leaving a null field. reset
 * sets the same six fields back to null so the holder stops referring to the views.
 */
package com.albetia.app.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class KitchenAdapter$VHHeader$$ViewInjector<T extends KitchenAdapter.VHHeader> implements ButterKnife.Injector<T> {
  /**
   * Each lookup passes a field label that ButterKnife puts into the error it raises when the
   * required view is absent.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tvVerifyStatus, "field 'tvVerifyStatus'");
    target.tvVerifyStatus = finder.castView(view, R.id.tvVerifyStatus, "field 'tvVerifyStatus'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.btnClose, "field 'btnClose'");
    target.btnClose = finder.castView(view, R.id.btnClose, "field 'btnClose'");
  }

  @Override public void reset(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvVerifyStatus = null;
    target.tvTime = null;
    target.btnClose = null;
  }
}
