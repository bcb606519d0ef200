package com.albetia.app.home.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.app.home.ui.view.OrderDetailViewCustomerInfo;
import com.albetia.app.home.ui.view.OrderDetailViewHeader;
import com.albetia.app.home.ui.view.OrderDetailViewItems;
import com.albetia.app.home.ui.view.OrderDetailViewSendRequest;
import com.albetia.app.home.ui.view.OrderDetailViewStatusBar;

/**
 * Binds each OrderDetailViewHolder field by view id. Every id is required, so a layout that drops
 * or retypes one of these views makes inject throw, and the message names the field.
 */
public class OrderDetailAdapter$OrderDetailViewHolder$$ViewInjector<T extends OrderDetailAdapter.OrderDetailViewHolder> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = (View) finder.findRequiredView(source, R.id.header, "field 'header'");
		target.header = (OrderDetailViewHeader) finder.castView(view, R.id.header, "field 'header'");
		view = (View) finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
		target.statusBar = (OrderDetailViewStatusBar) finder.castView(view, R.id.status_bar, "field 'statusBar'");
		view = (View) finder.findRequiredView(source, R.id.customer_info, "field 'customerInfo'");
		target.customerInfo = (OrderDetailViewCustomerInfo) finder.castView(view, R.id.customer_info, "field 'customerInfo'");
		view = (View) finder.findRequiredView(source, R.id.items, "field 'items'");
		target.items = (OrderDetailViewItems) finder.castView(view, R.id.items, "field 'items'");
		view = (View) finder.findRequiredView(source, R.id.remark, "field 'remark'");
		target.remark = (TextView) finder.castView(view, R.id.remark, "field 'remark'");
		view = (View) finder.findRequiredView(source, R.id.remark_divider, "field 'remarkDivider'");
		// remarkDivider is declared as a plain View, so it is assigned without a cast.
		target.remarkDivider = view;
		view = (View) finder.findRequiredView(source, R.id.request, "field 'sendRequest'");
		target.sendRequest = (OrderDetailViewSendRequest) finder.castView(view, R.id.request, "field 'sendRequest'");
		view = (View) finder.findRequiredView(source, R.id.tomorrow_stamp, "field 'tomorrowStamp'");
		// tomorrowStamp is also a plain View and needs no cast.
		target.tomorrowStamp = view;
	}

	/**
	 * Nulls every bound field so the holder stops referencing its views.
	 */
	@Override public void reset(T target) {
		target.header = null;
		target.statusBar = null;
		target.customerInfo = null;
		target.items = null;
		target.remark = null;
		target.remarkDivider = null;
		target.sendRequest = null;
		target.tomorrowStamp = null;
	}
}
