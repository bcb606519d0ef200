/*
 * Binds the transaction row's views into an InnerViewHolder. It wires the title and amount views
 * to the holder's click methods through debouncing listeners, so rapid repeated taps do not fire a
 * handler twice. reset clears the four fields but leaves the click listeners on the views.
 */
package com.albetia.app.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.albetia.app.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class TransrecordActivity$InnerViewHolder$$ViewInjector<T extends TransrecordActivity.InnerViewHolder> implements ButterKnife.Injector<T> {

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title' and method 'titleClick'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The same view found for the field also gets the listener, which calls back into the holder
    // rather than the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.titleClick();
        }
      });
    view = finder.findRequiredView(source, R.id.amount, "field 'amount' and method 'amountClick'");
    target.amount = finder.castView(view, R.id.amount, "field 'amount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.amountClick();
        }
      });
    view = finder.findRequiredView(source, R.id.trans_date, "field 'trans_date'");
    target.trans_date = finder.castView(view, R.id.trans_date, "field 'trans_date'");
    view = finder.findRequiredView(source, R.id.item_main, "field 'mainArea'");
    // The main area is kept as a plain View, so no cast is required.
    target.mainArea = view;
  }

  @Override public void reset(T target) {
    target.title = null;
    target.amount = null;
    target.trans_date = null;
    target.mainArea = null;
  }
}
