package com.albetia.app.home.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.commonui.widget.imageview.round.RoundedImageView;

/**
 * Fills every VHHeader field from the source view. Each id is required, so a layout lacking any of
 * the six fails when inject runs.
 */
public class KitchenAdapter$VHHeader$$ViewInjector<T extends KitchenAdapter.VHHeader> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = (RoundedImageView) finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = (View) finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tvName, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = (TextView) finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = (View) finder.findRequiredView(source, R.id.tvVerifyStatus, "field 'tvVerifyStatus'");
    target.tvVerifyStatus = (TextView) finder.castView(view, R.id.tvVerifyStatus, "field 'tvVerifyStatus'");
    view = (View) finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = (TextView) finder.castView(view, R.id.tvTime, "field 'tvTime'");
    view = (View) finder.findRequiredView(source, R.id.btnClose, "field 'btnClose'");
    target.btnClose = (Button) finder.castView(view, R.id.btnClose, "field 'btnClose'");
  }

  /**
   * Drops all six view references so the holder no longer keeps those views reachable once it is
   * unbound.
   */
  @Override public void reset(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvStatus = null;
    target.tvVerifyStatus = null;
    target.tvTime = null;
    target.btnClose = null;
  }
}
