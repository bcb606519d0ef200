/*
 * Binds the order detail fragment's refresh frame, status bar, customer info, item list, remark
 * text and divider, request view, tomorrow stamp and overall detail view on top of the base
 * fragment's bindings. Reset clears the same nine fields after the base reset.
 */
package com.albetia.app.setting.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;

public class OrderDetailFragment$$ViewInjector<T extends OrderDetailFragment> extends BaseFragment$$ViewInjector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    // The base bindings come first, and reset follows the same order.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refresh_layout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.statusBar = finder.castView(view, R.id.status_bar, "field 'statusBar'");
    view = finder.findRequiredView(source, R.id.customer_info, "field 'customerInfo'");
    target.customerInfo = finder.castView(view, R.id.customer_info, "field 'customerInfo'");
    view = finder.findRequiredView(source, R.id.items, "field 'items'");
    target.items = finder.castView(view, R.id.items, "field 'items'");
    view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
    target.remark = finder.castView(view, R.id.remark, "field 'remark'");
    view = finder.findRequiredView(source, R.id.remark_divider, "field 'remarkDivider'");
    // remarkDivider, tomorrowStamp and orderDetailView are plain View fields, so they are assigned
    // without castView; the other six are cast to their declared widget types.
    target.remarkDivider = view;
    // The id R.id.request is bound to the field named sendRequest; the message passed in names the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.request, "field 'sendRequest'");
    target.sendRequest = finder.castView(view, R.id.request, "field 'sendRequest'");
    view = finder.findRequiredView(source, R.id.tomorrow, "field 'tomorrowStamp'");
    target.tomorrowStamp = view;
    view = finder.findRequiredView(source, R.id.order_detail, "field 'orderDetailView'");
    target.orderDetailView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mRefreshLayout = null;
    target.statusBar = null;
    target.customerInfo = null;
    target.items = null;
    target.remark = null;
    target.remarkDivider = null;
    target.sendRequest = null;
    target.tomorrowStamp = null;
    target.orderDetailView = null;
  }
}
