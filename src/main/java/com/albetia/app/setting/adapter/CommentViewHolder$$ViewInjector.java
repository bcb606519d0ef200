/*
 * Binds the views of one comment row to the fields of a CommentViewHolder and clears them again.
 * inject looks up each view by id in source and casts it to the field's type. If a view is
 * missing, it fails with an error that names the field. The divider is stored as a plain View
 * without a cast. reset sets every bound field back to null, so the holder no longer references
 * the views.
 */
package com.albetia.app.setting.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class CommentViewHolder$$ViewInjector<T extends com.albetia.app.setting.adapter.CommentViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Runs once per holder, through ButterKnife.inject in the CommentViewHolder constructor.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_main, "field 'itemMain'");
    target.itemMain = finder.castView(view, R.id.item_main, "field 'itemMain'");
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
    view = finder.findRequiredView(source, R.id.reply, "field 'reply'");
    target.reply = finder.castView(view, R.id.reply, "field 'reply'");
    view = finder.findRequiredView(source, R.id.split, "field 'split'");
    target.split = view;
  }

  @Override public void reset(T target) {
    target.itemMain = null;
    target.ivIcon = null;
    target.tvName = null;
    target.rbStars = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.reply = null;
    target.split = null;
  }
}
