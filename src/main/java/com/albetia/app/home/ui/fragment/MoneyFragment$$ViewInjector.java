/*
 * Binds the money screen's views into a MoneyFragment after the base injector has bound its own,
 * and unbinds them on reset. inject looks up each required view by id in the source, casts it to
 * the field's type and stores it on the target. It also wires the set-card row so that a tap calls
 * target.setBankCard. reset nulls the same ten fields so the fragment keeps no references to a
 * discarded layout.
 */
package com.albetia.app.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;

public class MoneyFragment$$ViewInjector<T extends com.albetia.app.home.ui.fragment.MoneyFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Base class fields are bound first, so the fragment's inherited views are ready before its
    // own.
    super.inject(finder, target, source);

    View view;
    // The quoted text names the field in the error ButterKnife raises when the id is missing from
    // the layout, so a layout change without the view fails here at bind time.
    view = finder.findRequiredView(source, R.id.tv_wait_confirm, "field 'waitConfirmAmount'");
    target.waitConfirmAmount = finder.castView(view, R.id.tv_wait_confirm, "field 'waitConfirmAmount'");
    view = finder.findRequiredView(source, R.id.tv_withdraw, "field 'withdrawAmount'");
    target.withdrawAmount = finder.castView(view, R.id.tv_withdraw, "field 'withdrawAmount'");
    view = finder.findRequiredView(source, R.id.tv_balance, "field 'balanceAmount'");
    target.balanceAmount = finder.castView(view, R.id.tv_balance, "field 'balanceAmount'");
    view = finder.findRequiredView(source, R.id.turnover, "field 'turnover'");
    target.turnover = finder.castView(view, R.id.turnover, "field 'turnover'");
    view = finder.findRequiredView(source, R.id.cardNum, "field 'cardNum'");
    target.cardNum = finder.castView(view, R.id.cardNum, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleBar'");
    target.titleBar = finder.castView(view, R.id.title_layout, "field 'titleBar'");
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.banner, "field 'banner'");
    target.banner = finder.castView(view, R.id.banner, "field 'banner'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
    // The set-card row is not kept in any field; only its click listener refers to the target.
    view = finder.findRequiredView(source, R.id.line_set_card, "method 'setBankCard'");
    // The debouncing listener ignores repeat taps that arrive before the first one has been
    // handled, so a quick double tap opens the card screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.setBankCard();
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // The click listener set in inject is not removed here; only the fields are cleared.
    target.waitConfirmAmount = null;
    target.withdrawAmount = null;
    target.balanceAmount = null;
    target.turnover = null;
    target.cardNum = null;
    target.mRefreshLayout = null;
    target.titleBar = null;
    target.pager = null;
    target.banner = null;
    target.mIndicator = null;
  }
}
