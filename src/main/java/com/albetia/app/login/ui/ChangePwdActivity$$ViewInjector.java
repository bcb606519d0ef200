/*
 * Binds ChangePwdActivity's view fields to views by id through ButterKnife, after the base class
 * binds its own fields, and clears them again in reset. Each lookup is required, so a layout
 * missing one of these ids fails on inject rather than leaving a null field.
 */
package com.albetia.app.login.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class ChangePwdActivity$$ViewInjector<T extends ChangePwdActivity> extends BaseActivity$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Field names need not match ids: the phone number view R.id.phone is bound into userName.
    view = finder.findRequiredView(source, R.id.phone, "field 'userName'");
    target.userName = finder.castView(view, R.id.phone, "field 'userName'");
    view = finder.findRequiredView(source, R.id.password, "field 'passWord'");
    target.passWord = finder.castView(view, R.id.password, "field 'passWord'");
    view = finder.findRequiredView(source, R.id.input_code, "field 'inputCode'");
    target.inputCode = finder.castView(view, R.id.input_code, "field 'inputCode'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.btn_confirm, "field 'confirmBtn'");
    view = finder.findRequiredView(source, R.id.sms_code, "field 'sendSmsCode'");
    target.sendSmsCode = finder.castView(view, R.id.sms_code, "field 'sendSmsCode'");
    view = finder.findRequiredView(source, R.id.voice_code, "field 'sendVoiceCode'");
    target.sendVoiceCode = finder.castView(view, R.id.voice_code, "field 'sendVoiceCode'");
    view = finder.findRequiredView(source, R.id.show_code, "field 'showCode'");
    target.showCode = finder.castView(view, R.id.show_code, "field 'showCode'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling the fields lets the activity drop its view references once reset is called.
    target.userName = null;
    target.passWord = null;
    target.inputCode = null;
    target.confirmBtn = null;
    target.sendSmsCode = null;
    target.sendVoiceCode = null;
    target.showCode = null;
  }
}
