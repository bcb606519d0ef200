package com.albetia.app.merchant.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import com.kyleduo.switchbutton.SwitchButton;
import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;
import com.albetia.commonui.widget.CommonLine;
import com.albetia.commonui.widget.EmbedGridView;

public class MerchantActivity$$ViewInjector<T extends MerchantActivity> extends BaseActivity$$ViewInjector<T> {
    public void inject(Finder finder, T target, Object source) {
        super.inject(finder, target, source);

        target.mNoLine = (View) finder.findRequiredView(source, R.id.no_line, "field 'mNoLine'");
        target.mNo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no, "field 'mNo'"), R.id.no, "field 'mNo'");
        target.mName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.name, "field 'mName'"), R.id.name, "field 'mName'");
        target.mAddress = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address, "field 'mAddress'"), R.id.address, "field 'mAddress'");
        target.mAddressLine = (View) finder.findRequiredView(source, R.id.address_line, "field 'mAddressLine'");
        target.mPhone = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone, "field 'mPhone'"), R.id.phone, "field 'mPhone'");
        target.mSubmit = (View) finder.findRequiredView(source, R.id.submit, "field 'mSubmit'");
        target.mCuisineLine = (CommonLine) finder.castView((View) finder.findRequiredView(source, R.id.cuisine_line, "field 'mCuisineLine'"), R.id.cuisine_line, "field 'mCuisineLine'");
        target.mStoryLine = (CommonLine) finder.castView((View) finder.findRequiredView(source, R.id.story_line, "field 'mStoryLine'"), R.id.story_line, "field 'mStoryLine'");
        target.mBulletinLine = (CommonLine) finder.castView((View) finder.findRequiredView(source, R.id.bulletin_line, "field 'mBulletinLine'"), R.id.bulletin_line, "field 'mBulletinLine'");
        target.mLunchLine = (CommonLine) finder.castView((View) finder.findRequiredView(source, R.id.lunch_line, "field 'mLunchLine'"), R.id.lunch_line, "field 'mLunchLine'");
        target.mDinnerLine = (CommonLine) finder.castView((View) finder.findRequiredView(source, R.id.dinner_line, "field 'mDinnerLine'"), R.id.dinner_line, "field 'mDinnerLine'");
        target.mBusinessDayLine = (CommonLine) finder.castView((View) finder.findRequiredView(source, R.id.businessday_line, "field 'mBusinessDayLine'"), R.id.businessday_line, "field 'mBusinessDayLine'");
        target.mDeliver = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.deliver, "field 'mDeliver'"), R.id.deliver, "field 'mDeliver'");
        target.mPickup = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.pickup, "field 'mPickup'"), R.id.pickup, "field 'mPickup'");
        target.mMesshall = (SwitchButton) finder.castView((View) finder.findRequiredView(source, R.id.messhall, "field 'mMesshall'"), R.id.messhall, "field 'mMesshall'");
        target.mMesshallCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.messhall_count, "field 'mMesshallCount'"), R.id.messhall_count, "field 'mMesshallCount'");
        target.mMesshallCountAdd = (View) finder.findRequiredView(source, R.id.messhall_count_add, "field 'mMesshallCountAdd'");
        target.mMesshallCountSub = (View) finder.findRequiredView(source, R.id.messhall_count_sub, "field 'mMesshallCountSub'");
        target.mPics = (EmbedGridView) finder.castView((View) finder.findRequiredView(source, R.id.pics, "field 'mPics'"), R.id.pics, "field 'mPics'");
        target.mWindowBase = (View) finder.findRequiredView(source, R.id.base_layout, "field 'mWindowBase'");
        target.headPartOne = (View) finder.findRequiredView(source, R.id.head_base_one, "field 'headPartOne'");
        target.headPartTwo = (View) finder.findRequiredView(source, R.id.head_base_two, "field 'headPartTwo'");
        target.mScroll = (ScrollView) finder.castView((View) finder.findRequiredView(source, R.id.scroll, "field 'mScroll'"), R.id.scroll, "field 'mScroll'");
        target.mLastLine = (View) finder.findRequiredView(source, R.id.last_line, "field 'mLastLine'");
    }

    /**
     * Nulls exactly the fields set in inject, after the base reset, so the activity no longer
     * holds its views. Any field added to inject needs a matching line here.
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
