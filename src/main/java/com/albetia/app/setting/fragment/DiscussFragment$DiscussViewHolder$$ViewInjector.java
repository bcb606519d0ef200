/*
 * Binds the six views of one comment row into a DiscussViewHolder: the main area, avatar, name,
 * star rating, description and time. inject finds each required view by id inside the row's root
 * and casts it to the field type. reset sets the same fields back to null.
 */
package com.albetia.app.setting.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.commonui.widget.imageview.round.RoundedImageView;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class DiscussFragment$DiscussViewHolder$$ViewInjector<T extends DiscussFragment.DiscussViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws instead of returning null, so once the holder is built the adapter
    // can use these fields without null checks.
    view = finder.findRequiredView(source, R.id.item_main, "field 'mainArea'");
    target.mainArea = finder.castView(view, R.id.item_main, "field 'mainArea'");
    view = finder.findRequiredView(source, R.id.ivIcon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.ivIcon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tvName, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tvName, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.rbStars, "field 'rbStars'");
    target.rbStars = finder.castView(view, R.id.rbStars, "field 'rbStars'");
    view = finder.findRequiredView(source, R.id.tvDesc, "field 'tvDesc'");
    target.tvDesc = finder.castView(view, R.id.tvDesc, "field 'tvDesc'");
    view = finder.findRequiredView(source, R.id.tvTime, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tvTime, "field 'tvTime'");
  }

  /**
   * Only the holder's fields are cleared; the views themselves and any listeners set on them are
   * left as they are.
   */
  @Override public void reset(T target) {
    target.mainArea = null;
    target.ivIcon = null;
    target.tvName = null;
    target.rbStars = null;
    target.tvDesc = null;
    target.tvTime = null;
  }
}
