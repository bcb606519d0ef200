/*
 * Binds each view of an order card to its holder field and clears those fields again. inject looks
 * up every id of the order-card layout through the finder and stores each view in the matching
 * holder field. Where the field's declared type is narrower than View, it casts the view first.
 * reset sets the same fields back to null. The holder's constructor runs this injection through
 * ButterKnife before it attaches any click listener, so the fields must be filled by then. The
 * fields are written directly, so they cannot be private in the holder.
 */
package com.albetia.app.home.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;

/**
 * The type bound lets one injector serve OrderViewHolder and any subclass of it, writing the
 * fields through T.
 */
public class OrderAdapter$OrderViewHolder$$ViewInjector<T extends OrderAdapter.OrderViewHolder> implements ButterKnife.Injector<T> {
  /**
   * Every lookup goes through findRequiredView, so a layout that lacks one of these ids fails here
   * with the quoted field description instead of leaving that field null. The description names
   * the holder field the view was meant for.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_name, "field 'name'");
    target.name = finder.castView(view, R.id.order_name, "field 'name'");
    view = finder.findRequiredView(source, R.id.order_phone, "field 'phone'");
    target.phone = finder.castView(view, R.id.order_phone, "field 'phone'");
    view = finder.findRequiredView(source, R.id.order_num, "field 'num'");
    target.num = finder.castView(view, R.id.order_num, "field 'num'");
    view = finder.findRequiredView(source, R.id.order_address, "field 'address'");
    target.address = finder.castView(view, R.id.order_address, "field 'address'");
    view = finder.findRequiredView(source, R.id.order_status, "field 'status'");
    target.status = finder.castView(view, R.id.order_status, "field 'status'");
    view = finder.findRequiredView(source, R.id.order_distance, "field 'distance'");
    target.distance = finder.castView(view, R.id.order_distance, "field 'distance'");
    view = finder.findRequiredView(source, R.id.sent_time, "field 'sentTime'");
    target.sentTime = finder.castView(view, R.id.sent_time, "field 'sentTime'");
    view = finder.findRequiredView(source, R.id.order_title_status, "field 'orderTitleStatus'");
    target.orderTitleStatus = finder.castView(view, R.id.order_title_status, "field 'orderTitleStatus'");
    view = finder.findRequiredView(source, R.id.tv_deliver_desc, "field 'deliverDesc'");
    target.deliverDesc = finder.castView(view, R.id.tv_deliver_desc, "field 'deliverDesc'");
    // memoSplit, orderTitlebar, deliverBtnArea, btnAreaDeliver, btnCancel and areaCancel are
    // declared as plain View in the holder, so these six assignments take the found view as is,
    // with no castView step.
    view = finder.findRequiredView(source, R.id.memo_split, "field 'memoSplit'");
    target.memoSplit = view;
    view = finder.findRequiredView(source, R.id.memo, "field 'memo'");
    target.memo = finder.castView(view, R.id.memo, "field 'memo'");
    view = finder.findRequiredView(source, R.id.order_titlebar, "field 'orderTitlebar'");
    target.orderTitlebar = view;
    view = finder.findRequiredView(source, R.id.order_create_time, "field 'orderCreateTime'");
    target.orderCreateTime = finder.castView(view, R.id.order_create_time, "field 'orderCreateTime'");
    view = finder.findRequiredView(source, R.id.deliver_btn_area, "field 'deliverBtnArea'");
    target.deliverBtnArea = view;
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.btn_deliver_apply, "field 'btnDeliverApply'");
    target.btnDeliverApply = finder.castView(view, R.id.btn_deliver_apply, "field 'btnDeliverApply'");
    view = finder.findRequiredView(source, R.id.order_tips, "field 'orderTips'");
    target.orderTips = finder.castView(view, R.id.order_tips, "field 'orderTips'");
    view = finder.findRequiredView(source, R.id.btnarea_deliver, "field 'btnAreaDeliver'");
    target.btnAreaDeliver = view;
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel'");
    target.btnCancel = view;
    view = finder.findRequiredView(source, R.id.area_cancel, "field 'areaCancel'");
    target.areaCancel = view;
    view = finder.findRequiredView(source, R.id.order_areas, "field 'orderAreas'");
    target.orderAreas = finder.castView(view, R.id.order_areas, "field 'orderAreas'");
    view = finder.findRequiredView(source, R.id.tomorrow_stamp, "field 'tomorrowStamp'");
    target.tomorrowStamp = finder.castView(view, R.id.tomorrow_stamp, "field 'tomorrowStamp'");
  }

  /**
   * Nulls all 22 fields that inject sets, in the same order, so the holder no longer references
   * the card's views. Reading any of them before the next inject gives null.
   */
  @Override public void reset(T target) {
    target.name = null;
    target.phone = null;
    target.num = null;
    target.address = null;
    target.status = null;
    target.distance = null;
    target.sentTime = null;
    target.orderTitleStatus = null;
    target.deliverDesc = null;
    target.memoSplit = null;
    target.memo = null;
    target.orderTitlebar = null;
    target.orderCreateTime = null;
    target.deliverBtnArea = null;
    target.btnConfirm = null;
    target.btnDeliverApply = null;
    target.orderTips = null;
    target.btnAreaDeliver = null;
    target.btnCancel = null;
    target.areaCancel = null;
    target.orderAreas = null;
    target.tomorrowStamp = null;
  }
}
