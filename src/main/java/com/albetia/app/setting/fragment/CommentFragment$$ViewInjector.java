/*
 * Binds the comment screen's five views from its layout into the matching CommentFragment fields
 * and clears them again. inject runs the base class binding first, then looks up each id and casts
 * the view to the field's type. reset nulls the same five fields after the base reset, so the
 * fragment holds no views once unbound.
 */
package com.albetia.app.setting.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;

public class CommentFragment$$ViewInjector<T extends CommentFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is absent from the source, naming the field in its
    // message, so the layout must contain every one of these ids.
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.reply, "field 'reply'");
    target.reply = finder.castView(view, R.id.reply, "field 'reply'");
    view = finder.findRequiredView(source, R.id.send_reply, "field 'sendReply'");
    target.sendReply = finder.castView(view, R.id.send_reply, "field 'sendReply'");
    view = finder.findRequiredView(source, R.id.empty_layout, "field 'mEmpty'");
    target.mEmpty = finder.castView(view, R.id.empty_layout, "field 'mEmpty'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.reply = null;
    target.sendReply = null;
    target.mEmpty = null;
  }
}
