/*
 * Binds the sixteen view fields of ProductViewHolder from an item view and clears them again.
 * ButterKnife.inject, called from the holder's constructor with the inflated row, runs inject.
 * inject finds each id under source, casts the view to the field's declared type and stores it,
 * and reset sets every field back to null. The same holder and injector serve both the kitchen and
 * the recover product lists, so every id here must exist in that shared row layout.
 */
package com.albetia.app.home.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;

public class ProductViewHolder$$ViewInjector<T extends ProductViewHolder> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails with the quoted field description if the id is absent, so a
		// layout that lacks any of these ids stops binding at that field.
		view = finder.findRequiredView(source, R.id.food_pic, "field 'mFoodPic'");
		target.mFoodPic = finder.castView(view, R.id.food_pic, "field 'mFoodPic'");
		view = finder.findRequiredView(source, R.id.available_pic, "field 'mAvailablePic'");
		target.mAvailablePic = finder.castView(view, R.id.available_pic, "field 'mAvailablePic'");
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
		view = finder.findRequiredView(source, R.id.edit, "field 'mEdit'");
		target.mEdit = finder.castView(view, R.id.edit, "field 'mEdit'");
		view = finder.findRequiredView(source, R.id.available, "field 'mAvailable'");
		target.mAvailable = finder.castView(view, R.id.available, "field 'mAvailable'");
		view = finder.findRequiredView(source, R.id.main, "field 'mMain'");
		target.mMain = finder.castView(view, R.id.main, "field 'mMain'");
		view = finder.findRequiredView(source, R.id.edit_area, "field 'mEditArea'");
		target.mEditArea = finder.castView(view, R.id.edit_area, "field 'mEditArea'");
		// The recover button and its area are bound even for rows whose recover area stays hidden.
		view = finder.findRequiredView(source, R.id.recover, "field 'mRecover'");
		target.mRecover = finder.castView(view, R.id.recover, "field 'mRecover'");
		view = finder.findRequiredView(source, R.id.recover_area, "field 'mRecoverArea'");
		target.mRecoverArea = finder.castView(view, R.id.recover_area, "field 'mRecoverArea'");
		view = finder.findRequiredView(source, R.id.supply, "field 'mSupply'");
		target.mSupply = finder.castView(view, R.id.supply, "field 'mSupply'");
		view = finder.findRequiredView(source, R.id.main_mark, "field 'mMainMark'");
		// mMainMark is a plain View, so it is stored without a cast.
		target.mMainMark = view;
		view = finder.findRequiredView(source, R.id.deal, "field 'mDeal'");
		target.mDeal = finder.castView(view, R.id.deal, "field 'mDeal'");
	}

	/**
	 * Clears the fields in the same order inject set them; the holder must be injected again
	 * before its views are used.
	 */
	@Override public void reset(T target) {
		target.mFoodPic = null;
		target.mAvailablePic = null;
		target.mPrice = null;
		target.mName = null;
		target.mTag = null;
		target.mSoldCount = null;
		target.mAheadTime = null;
		target.mEdit = null;
		target.mAvailable = null;
		target.mMain = null;
		target.mEditArea = null;
		target.mRecover = null;
		target.mRecoverArea = null;
		target.mSupply = null;
		target.mMainMark = null;
		target.mDeal = null;
	}
}
