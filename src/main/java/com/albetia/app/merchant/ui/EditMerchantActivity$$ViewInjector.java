package com.albetia.app.merchant.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.kyleduo.switchbutton.SwitchButton;
import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;
import com.albetia.commonui.widget.EmbedGridView;

public class EditMerchantActivity$$ViewInjector<T extends EditMerchantActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject( finder, target, source);

        View view;
        // findRequiredView fails when an id is absent from the layout, so every id bound here must
        // exist in the layout set by setContentView.
        view = (View) finder.findRequiredView(source, R.id.etMerchantName, "field 'etMerchantName'");
        target.etMerchantName = (EditText) finder.castView(view, R.id.etMerchantName, "field 'etMerchantName'");
        // tvAddress is bound to the field etAddress and also receives the gotoAddressEdit click.
        // The debouncing listener drops repeat clicks that arrive in quick succession.
        view = (View) finder.findRequiredView(source, R.id.tvAddress, "field 'etAddress' and method 'gotoAddressEdit'");
        target.etAddress = (TextView) finder.castView(view, R.id.tvAddress, "field 'etAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.gotoAddressEdit();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.etPhone, "field 'etPhone'");
        target.etPhone = (EditText) finder.castView(view, R.id.etPhone, "field 'etPhone'");
        view = (View) finder.findRequiredView(source, R.id.gvPics, "field 'gvPics'");
        target.gvPics = (EmbedGridView) finder.castView(view, R.id.gvPics, "field 'gvPics'");
        view = (View) finder.findRequiredView(source, R.id.rlGoodFoods, "field 'rlGoodFoods'");
        target.rlGoodFoods = (RelativeLayout) finder.castView(view, R.id.rlGoodFoods, "field 'rlGoodFoods'");
        view = (View) finder.findRequiredView(source, R.id.tvGoodFoods, "field 'tvGoodFoods'");
        target.tvGoodFoods = (TextView) finder.castView(view, R.id.tvGoodFoods, "field 'tvGoodFoods'");
        view = (View) finder.findRequiredView(source, R.id.rlStory, "field 'rlStory'");
        target.rlStory = (RelativeLayout) finder.castView(view, R.id.rlStory, "field 'rlStory'");
        view = (View) finder.findRequiredView(source, R.id.tvStory, "field 'tvStory'");
        target.tvStory = (TextView) finder.castView(view, R.id.tvStory, "field 'tvStory'");
        view = (View) finder.findRequiredView(source, R.id.tvOnDayTime, "field 'tvOnDayTime'");
        target.tvOnDayTime = (TextView) finder.castView(view, R.id.tvOnDayTime, "field 'tvOnDayTime'");
        view = (View) finder.findRequiredView(source, R.id.sbOnDay, "field 'sbOnDay'");
        target.sbOnDay = (SwitchButton) finder.castView(view, R.id.sbOnDay, "field 'sbOnDay'");
        view = (View) finder.findRequiredView(source, R.id.sbOnNight, "field 'sbOnNight'");
        target.sbOnNight = (SwitchButton) finder.castView(view, R.id.sbOnNight, "field 'sbOnNight'");
        view = (View) finder.findRequiredView(source, R.id.tvOnNightTime, "field 'tvOnNightTime'");
        target.tvOnNightTime = (TextView) finder.castView(view, R.id.tvOnNightTime, "field 'tvOnNightTime'");
        view = (View) finder.findRequiredView(source, R.id.rlRunWeek, "field 'rlRunWeek'");
        target.rlRunWeek = (RelativeLayout) finder.castView(view, R.id.rlRunWeek, "field 'rlRunWeek'");
        view = (View) finder.findRequiredView(source, R.id.tvRunWeek, "field 'tvRunWeek'");
        target.tvRunWeek = (TextView) finder.castView(view, R.id.tvRunWeek, "field 'tvRunWeek'");
        view = (View) finder.findRequiredView(source, R.id.etMessNum, "field 'etMessNum'");
        target.etMessNum = (EditText) finder.castView(view, R.id.etMessNum, "field 'etMessNum'");
        view = (View) finder.findRequiredView(source, R.id.sbSelfSend, "field 'sbSelfSend'");
        target.sbSelfSend = (SwitchButton) finder.castView(view, R.id.sbSelfSend, "field 'sbSelfSend'");
        view = (View) finder.findRequiredView(source, R.id.sbMessHall, "field 'sbMessHall'");
        target.sbMessHall = (SwitchButton) finder.castView(view, R.id.sbMessHall, "field 'sbMessHall'");
        view = (View) finder.findRequiredView(source, R.id.sbSelfPick, "field 'sbSelfPick'");
        target.sbSelfPick = (SwitchButton) finder.castView(view, R.id.sbSelfPick, "field 'sbSelfPick'");
        view = (View) finder.findRequiredView(source, R.id.tvCheck, "field 'tvCheck'");
        target.tvCheck = (TextView) finder.castView(view, R.id.tvCheck, "field 'tvCheck'");
        view = (View) finder.findRequiredView(source, R.id.btnAdd, "field 'btnAdd'");
        target.btnAdd = (Button) finder.castView(view, R.id.btnAdd, "field 'btnAdd'");
        view = (View) finder.findRequiredView(source, R.id.btnMinus, "field 'btnMinus'");
        target.btnMinus = (Button) finder.castView(view, R.id.btnMinus, "field 'btnMinus'");
        // mess_num is kept as a plain View with no cast, matching the View type of messNum.
        view = (View) finder.findRequiredView(source, R.id.mess_num, "field 'messNum'");
        target.messNum = view;
    }

    @Override
    public void reset(T target) {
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
