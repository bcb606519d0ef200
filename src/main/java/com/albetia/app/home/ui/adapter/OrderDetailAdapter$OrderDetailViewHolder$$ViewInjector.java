/*
 * Binds the eight view fields of OrderDetailAdapter.OrderDetailViewHolder from an item view and
 * clears them again. ButterKnife.inject, called from the holder's constructor, runs inject, which
 * looks up each id under source, casts the view to the field's type and stores it. reset nulls
 * every field so the views can be released.
 */
package com.albetia.app.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class OrderDetailAdapter$OrderDetailViewHolder$$ViewInjector<T extends OrderDetailAdapter.OrderDetailViewHolder> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description when the id is absent, so each
		// of these ids must exist in the item layout.
		view = finder.findRequiredView(source, R.id.header, "field 'header'");
		target.header = finder.castView(view, R.id.header, "field 'header'");
		view = finder.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
		target.statusBar = finder.castView(view, R.id.status_bar, "field 'statusBar'");
		view = finder.findRequiredView(source, R.id.customer_info, "field 'customerInfo'");
		target.customerInfo = finder.castView(view, R.id.customer_info, "field 'customerInfo'");
		view = finder.findRequiredView(source, R.id.items, "field 'items'");
		target.items = finder.castView(view, R.id.items, "field 'items'");
		view = finder.findRequiredView(source, R.id.remark, "field 'remark'");
		target.remark = finder.castView(view, R.id.remark, "field 'remark'");
		view = finder.findRequiredView(source, R.id.remark_divider, "field 'remarkDivider'");
		// remarkDivider and tomorrowStamp are plain View fields, so they are stored without a
		// cast.
		target.remarkDivider = view;
		view = finder.findRequiredView(source, R.id.request, "field 'sendRequest'");
		target.sendRequest = finder.castView(view, R.id.request, "field 'sendRequest'");
		view = finder.findRequiredView(source, R.id.tomorrow_stamp, "field 'tomorrowStamp'");
		target.tomorrowStamp = view;
	}

	/**
	 * Clears the fields in the same order inject set them; the holder must be injected again
	 * before its views are used.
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
