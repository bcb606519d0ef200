/*
 * Binds the sixteen annotated views of NewKitchenFragment for ButterKnife, on top of whatever the
 * BaseFragment injector binds. inject runs the superclass binding first, then finds and casts each
 * required view by id. reset clears the superclass fields first, then all sixteen fields declared
 * here.
 */
package com.albetia.app.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;

public class NewKitchenFragment$$ViewInjector<T extends NewKitchenFragment>
        extends BaseFragment$$ViewInjector<T> {
        
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Binds the inherited fields first, so the base fragment's views are set before this class's
    // own.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails, naming the quoted field, if the id is missing from the source view,
    // so every id used here must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.root, "field 'mRoot'");
    target.mRoot = finder.castView(view, R.id.root, "field 'mRoot'");
    view = finder.findRequiredView(source, R.id.grid_layout, "field 'mGridLayout'");
    target.mGridLayout = finder.castView(view, R.id.grid_layout, "field 'mGridLayout'");
    view = finder.findRequiredView(source, R.id.icon, "field 'mMerchantIcon'");
    target.mMerchantIcon = finder.castView(view, R.id.icon, "field 'mMerchantIcon'");
    view = finder.findRequiredView(source, R.id.title, "field 'mMerchantName'");
    target.mMerchantName = finder.castView(view, R.id.title, "field 'mMerchantName'");
    view = finder.findRequiredView(source, R.id.description, "field 'mDescription'");
    target.mDescription = finder.castView(view, R.id.description, "field 'mDescription'");
    // mTodayOrderTitle is bound to the order_title id.
    view = finder.findRequiredView(source, R.id.order_title, "field 'mTodayOrderTitle'");
    target.mTodayOrderTitle = finder.castView(view, R.id.order_title, "field 'mTodayOrderTitle'");
    view = finder.findRequiredView(source, R.id.today_order, "field 'mTodayOrderCount'");
    target.mTodayOrderCount = finder.castView(view, R.id.today_order, "field 'mTodayOrderCount'");
    // The Book fields are bound to the tomorrow_order ids, and the fragment fills mBookOrderCount
    // with the tomorrow order count.
    view = finder.findRequiredView(source, R.id.tomorrow_order_title, "field 'mBookOrderTitle'");
    target.mBookOrderTitle = finder.castView(view, R.id.tomorrow_order_title, "field 'mBookOrderTitle'");
    view = finder.findRequiredView(source, R.id.tomorrow_order, "field 'mBookOrderCount'");
    target.mBookOrderCount = finder.castView(view, R.id.tomorrow_order, "field 'mBookOrderCount'");
    // mTodayTurnover is bound to the today_income id.
    view = finder.findRequiredView(source, R.id.today_income, "field 'mTodayTurnover'");
    target.mTodayTurnover = finder.castView(view, R.id.today_income, "field 'mTodayTurnover'");
    view = finder.findRequiredView(source, R.id.merchant_status, "field 'mStatus'");
    target.mStatus = finder.castView(view, R.id.merchant_status, "field 'mStatus'");
    view = finder.findRequiredView(source, R.id.status_change, "field 'mChangeStatus'");
    target.mChangeStatus = finder.castView(view, R.id.status_change, "field 'mChangeStatus'");
    view = finder.findRequiredView(source, R.id.message, "field 'mMessage'");
    // mMessage and mBulletinMore are declared as plain View, so the found view is assigned without
    // a cast.
    target.mMessage = view;
    view = finder.findRequiredView(source, R.id.bulletin_more, "field 'mBulletinMore'");
    target.mBulletinMore = view;
    view = finder.findRequiredView(source, R.id.bulletin_arrow, "field 'mBulletinArrow'");
    target.mBulletinArrow = finder.castView(view, R.id.bulletin_arrow, "field 'mBulletinArrow'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mPager'");
    target.mPager = finder.castView(view, R.id.pager, "field 'mPager'");
  }

  @Override public void reset(T target) {
    // Clears in the same order inject binds: superclass first, then the fields below.
    super.reset(target);

    target.mRoot = null;
    target.mGridLayout = null;
    target.mMerchantIcon = null;
    target.mMerchantName = null;
    target.mDescription = null;
    target.mTodayOrderTitle = null;
    target.mTodayOrderCount = null;
    target.mBookOrderTitle = null;
    target.mBookOrderCount = null;
    target.mTodayTurnover = null;
    target.mStatus = null;
    target.mChangeStatus = null;
    target.mMessage = null;
    target.mBulletinMore = null;
    target.mBulletinArrow = null;
    target.mPager = null;
  }
}
