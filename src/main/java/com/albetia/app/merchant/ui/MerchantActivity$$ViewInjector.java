/*
 * Binds each view-typed field of a MerchantActivity to the view with the matching id in its
 * layout, and later clears those fields. inject runs the base class binding first and then looks
 * up every field listed here through the Finder. reset undoes both steps in the same order. The
 * field list must match the @InjectView fields declared on MerchantActivity, and each id must
 * exist in the inflated layout, because every lookup here is a required one.
 */
package com.albetia.app.merchant.ui;

import butterknife.ButterKnife.Finder;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class MerchantActivity$$ViewInjector<T extends MerchantActivity> extends BaseActivity$$ViewInjector<T> {
    /**
     * Fills all 25 fields from source. If an id is missing or a view has the wrong type, binding
     * stops with an error whose text names the field given as the last argument, such as field
     * 'mNo'.
     */
    public void inject(Finder finder, T target, Object source) {
        // The base binding runs first, so fields declared in BaseActivity are set before this
        // subclass's own fields.
        super.inject(finder, target, source);

        // Fields typed as plain View are assigned directly. Fields typed as a narrower widget,
        // like mNo below, go through castView so that a type mismatch reports both the id and the
        // field.
        target.mNoLine = finder.findRequiredView(source, R.id.no_line, "field 'mNoLine'");
        target.mNo = finder.castView(finder.findRequiredView(source, R.id.no, "field 'mNo'"), R.id.no, "field 'mNo'");
        target.mName = finder.castView(finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
        target.mAddress = finder.castView(finder.findRequiredView(source, R.id.address, "field 'mAddress'"), R.id.address, "field 'mAddress'");
        target.mAddressLine = finder.findRequiredView(source, R.id.address_line, "field 'mAddressLine'");
        target.mPhone = finder.castView(finder.findRequiredView(source, R.id.phone, "field 'mPhone'"), R.id.phone, "field 'mPhone'");
        target.mSubmit = finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
        target.mCuisineLine = finder.castView(finder.findRequiredView(source, R.id.cuisine_line, "field 'mCuisineLine'"), R.id.cuisine_line, "field 'mCuisineLine'");
        target.mStoryLine = finder.castView(finder.findRequiredView(source, R.id.story_line, "field 'mStoryLine'"), R.id.story_line, "field 'mStoryLine'");
        target.mBulletinLine = finder.castView(finder.findRequiredView(source, R.id.bulletin_line, "field 'mBulletinLine'"), R.id.bulletin_line, "field 'mBulletinLine'");
        target.mLunchLine = finder.castView(finder.findRequiredView(source, R.id.lunch_line, "field 'mLunchLine'"), R.id.lunch_line, "field 'mLunchLine'");
        target.mDinnerLine = finder.castView(finder.findRequiredView(source, R.id.dinner_line, "field 'mDinnerLine'"), R.id.dinner_line, "field 'mDinnerLine'");
        target.mBusinessDayLine = finder.castView(finder.findRequiredView(source, R.id.businessday_line, "field 'mBusinessDayLine'"), R.id.businessday_line, "field 'mBusinessDayLine'");
        target.mDeliver = finder.castView(finder.findRequiredView(source, R.id.deliver, "field 'mDeliver'"), R.id.deliver, "field 'mDeliver'");
        target.mPickup = finder.castView(finder.findRequiredView(source, R.id.pickup, "field 'mPickup'"), R.id.pickup, "field 'mPickup'");
        target.mMesshall = finder.castView(finder.findRequiredView(source, R.id.messhall, "field 'mMesshall'"), R.id.messhall, "field 'mMesshall'");
        target.mMesshallCount = finder.castView(finder.findRequiredView(source, R.id.messhall_count, "field 'mMesshallCount'"), R.id.messhall_count, "field 'mMesshallCount'");
        target.mMesshallCountAdd = finder.findRequiredView(source, R.id.messhall_count_add, "field 'mMesshallCountAdd'");
        target.mMesshallCountSub = finder.findRequiredView(source, R.id.messhall_count_sub, "field 'mMesshallCountSub'");
        target.mPics = finder.castView(finder.findRequiredView(source, R.id.pics, "field 'mPics'"), R.id.pics, "field 'mPics'");
        // These ids do not follow the field names: base_layout fills mWindowBase, which the
        // activity observes for layout passes, and head_base_one and head_base_two fill
        // headPartOne and headPartTwo.
        target.mWindowBase = finder.findRequiredView(source, R.id.base_layout, "field 'mWindowBase'");
        target.headPartOne = finder.findRequiredView(source, R.id.head_base_one, "field 'headPartOne'");
        target.headPartTwo = finder.findRequiredView(source, R.id.head_base_two, "field 'headPartTwo'");
        target.mScroll = finder.castView(finder.findRequiredView(source, R.id.scroll, "field 'mScroll'"), R.id.scroll, "field 'mScroll'");
        target.mLastLine = finder.findRequiredView(source, R.id.last_line, "field 'mLastLine'");
    }

    /**
     * Sets every field that inject filled back to null, after the base class clears its own, so
     * the activity holds no view references once unbound. Keep this list in step with inject
     * whenever fields are added or removed.
     */
    public void reset(T target) {
        super.reset(target);

        target.mNoLine = null;
        target.mNo = null;
        target.mName = null;
        target.mAddress = null;
        target.mAddressLine = null;
        target.mPhone = null;
        target.mSubmit = null;
        target.mCuisineLine = null;
        target.mStoryLine = null;
        target.mBulletinLine = null;
        target.mLunchLine = null;
        target.mDinnerLine = null;
        target.mBusinessDayLine = null;
        target.mDeliver = null;
        target.mPickup = null;
        target.mMesshall = null;
        target.mMesshallCount = null;
        target.mMesshallCountAdd = null;
        target.mMesshallCountSub = null;
        target.mPics = null;
        target.mWindowBase = null;
        target.headPartOne = null;
        target.headPartTwo = null;
        target.mScroll = null;
        target.mLastLine = null;
    }

}
