/*
 * Binds the views of EditMerchantActivity's layout to its fields through ButterKnife, and clears
 * those fields again. inject first lets the BaseActivity binder run. It then looks up each id in
 * source, casts the view to the field's type and stores it on target. The address view also gets a
 * click handler that calls gotoAddressEdit. reset clears the same set of fields after the parent's
 * reset.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

/**
 * T is bounded by EditMerchantActivity, so one binder serves that activity and any subclass. It
 * writes the activity's package-private fields directly, which works because this class is in the
 * same package.
 */
public class EditMerchantActivity$$ViewInjector<T extends EditMerchantActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Parent bindings run first, so inherited fields are set before the subclass fields below.
        super.inject( finder, target, source);

        // One local is reused for every lookup. findRequiredView fails with the quoted description
        // when an id is absent from the layout, instead of leaving the field null.
        View view;
        view = finder.findRequiredView(source, R.id.etMerchantName, "field 'etMerchantName'");
        target.etMerchantName = finder.castView(view, R.id.etMerchantName, "field 'etMerchantName'");
        // The tvAddress view serves two bindings: the etAddress field, a TextView, and the
        // gotoAddressEdit click. That is why the description names both.
        view = finder.findRequiredView(source, R.id.tvAddress, "field 'etAddress' and method 'gotoAddressEdit'");
        target.etAddress = finder.castView(view, R.id.tvAddress, "field 'etAddress'");
        // ButterKnife's DebouncingOnClickListener debounces rapid repeated taps, so a quick double
        // tap does not open the address screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoAddressEdit();
            }
        });
        view = finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = finder.findRequiredView(source, R.id.gvPics, "field 'gvPics'");
        target.gvPics = finder.castView(view, R.id.gvPics, "field 'gvPics'");
        view = finder.findRequiredView(source, R.id.rlGoodFoods, "field 'rlGoodFoods'");
        target.rlGoodFoods = finder.castView(view, R.id.rlGoodFoods, "field 'rlGoodFoods'");
        view = finder.findRequiredView(source, R.id.tvGoodFoods, "field 'tvGoodFoods'");
        target.tvGoodFoods = finder.castView(view, R.id.tvGoodFoods, "field 'tvGoodFoods'");
        view = finder.findRequiredView(source, R.id.rlStory, "field 'rlStory'");
        target.rlStory = finder.castView(view, R.id.rlStory, "field 'rlStory'");
        view = finder.findRequiredView(source, R.id.tvStory, "field 'tvStory'");
        target.tvStory = finder.castView(view, R.id.tvStory, "field 'tvStory'");
        view = finder.findRequiredView(source, R.id.tvOnDayTime, "field 'tvOnDayTime'");
        target.tvOnDayTime = finder.castView(view, R.id.tvOnDayTime, "field 'tvOnDayTime'");
        view = finder.findRequiredView(source, R.id.sbOnDay, "field 'sbOnDay'");
        target.sbOnDay = finder.castView(view, R.id.sbOnDay, "field 'sbOnDay'");
        view = finder.findRequiredView(source, R.id.sbOnNight, "field 'sbOnNight'");
        target.sbOnNight = finder.castView(view, R.id.sbOnNight, "field 'sbOnNight'");
        view = finder.findRequiredView(source, R.id.tvOnNightTime, "field 'tvOnNightTime'");
        target.tvOnNightTime = finder.castView(view, R.id.tvOnNightTime, "field 'tvOnNightTime'");
        view = finder.findRequiredView(source, R.id.rlRunWeek, "field 'rlRunWeek'");
        target.rlRunWeek = finder.castView(view, R.id.rlRunWeek, "field 'rlRunWeek'");
        view = finder.findRequiredView(source, R.id.tvRunWeek, "field 'tvRunWeek'");
        target.tvRunWeek = finder.castView(view, R.id.tvRunWeek, "field 'tvRunWeek'");
        view = finder.findRequiredView(source, R.id.etMessNum, "field 'etMessNum'");
        target.etMessNum = finder.castView(view, R.id.etMessNum, "field 'etMessNum'");
        view = finder.findRequiredView(source, R.id.sbSelfSend, "field 'sbSelfSend'");
        target.sbSelfSend = finder.castView(view, R.id.sbSelfSend, "field 'sbSelfSend'");
        view = finder.findRequiredView(source, R.id.sbMessHall, "field 'sbMessHall'");
        target.sbMessHall = finder.castView(view, R.id.sbMessHall, "field 'sbMessHall'");
        view = finder.findRequiredView(source, R.id.sbSelfPick, "field 'sbSelfPick'");
        target.sbSelfPick = finder.castView(view, R.id.sbSelfPick, "field 'sbSelfPick'");
        view = finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck'");
        target.tvCheck = finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
        view = finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd'");
        target.btnAdd = finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
        view = finder.findRequiredView(source, R.id.btnMinus, "field 'btnMinus'");
        target.btnMinus = finder.castView(view, R.id.btnMinus, "field 'btnMinus'");
        // mess_num is stored as a plain View with no cast, matching the View-typed messNum field;
        // the activity only changes its visibility.
        view = finder.findRequiredView(source, R.id.mess_num, "field 'messNum'");
        target.messNum = view;
    }

    @Override
    public void reset(T target) {
        // reset nulls the same 22 fields that inject set, after the parent clears its own, so the
        // activity keeps no view references once unbound.
        super.reset( target);

        target.etMerchantName = null;
        target.etAddress = null;
        target.etPhone = null;
        target.gvPics = null;
        target.rlGoodFoods = null;
        target.tvGoodFoods = null;
        target.rlStory = null;
        target.tvStory = null;
        target.tvOnDayTime = null;
        target.sbOnDay = null;
        target.sbOnNight = null;
        target.tvOnNightTime = null;
        target.rlRunWeek = null;
        target.tvRunWeek = null;
        target.etMessNum = null;
        target.sbSelfSend = null;
        target.sbMessHall = null;
        target.sbSelfPick = null;
        target.tvCheck = null;
        target.btnAdd = null;
        target.btnMinus = null;
        target.messNum = null;
    }
}
