/*
 * Binds the ten fields of a ProductView to views found in the source by id, and reset clears them
 * all. Every view is required: findRequiredView fails with the field name in its message if the id
 * is absent. Most found views are converted by castView to the field's type. mMainMark and
 * mNewMask are plain View fields, so they take the found view directly.
 */
package com.albetia.app.home.ui.view;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.ButterKnife.Finder;

import com.albetia.app.R;

public class ProductView$$ViewInjector<T extends ProductView> implements ButterKnife.Injector<T> {
  @Override public void inject(Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.food_pic, "field 'mFoodPic'");
    target.mFoodPic = finder.castView(view, R.id.food_pic, "field 'mFoodPic'");
    view = finder.findRequiredView(source, R.id.price, "field 'mPrice'");
    target.mPrice = finder.castView(view, R.id.price, "field 'mPrice'");
    view = finder.findRequiredView(source, R.id.name, "field 'mName'");
    target.mName = finder.castView(view, R.id.name, "field 'mName'");
    view = finder.findRequiredView(source, R.id.tag, "field 'mTag'");
    target.mTag = finder.castView(view, R.id.tag, "field 'mTag'");
    view = finder.findRequiredView(source, R.id.sold_count, "field 'mSoldCount'");
    target.mSoldCount = finder.castView(view, R.id.sold_count, "field 'mSoldCount'");
    view = finder.findRequiredView(source, R.id.ahead_time, "field 'mAheadTime'");
    target.mAheadTime = finder.castView(view, R.id.ahead_time, "field 'mAheadTime'");
    view = finder.findRequiredView(source, R.id.supply, "field 'mSupply'");
    target.mSupply = finder.castView(view, R.id.supply, "field 'mSupply'");
    // No castView here because the field is declared as View.
    view = finder.findRequiredView(source, R.id.main_mark, "field 'mMainMark'");
    target.mMainMark = view;
    view = finder.findRequiredView(source, R.id.new_mask, "field 'mNewMask'");
    target.mNewMask = view;
    view = finder.findRequiredView(source, R.id.deal, "field 'mDeal'");
    target.mDeal = finder.castView(view, R.id.deal, "field 'mDeal'");
  }

  /**
   * Clears every field set in inject. Any field added to inject needs a matching line here.
   */
  @Override public void reset(T target) {
    target.mFoodPic = null;
    target.mPrice = null;
    target.mName = null;
    target.mTag = null;
    target.mSoldCount = null;
    target.mAheadTime = null;
    target.mSupply = null;
    target.mMainMark = null;
    target.mNewMask = null;
    target.mDeal = null;
  }
}
