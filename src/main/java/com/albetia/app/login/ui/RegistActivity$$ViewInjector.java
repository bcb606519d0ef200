/*
 * Binds RegistActivity's views and click handlers to a target, and clears them again on reset.
 * inject lets the base binder run first. It then looks up each view by ID, stores five of them in
 * the target's fields, and attaches debounced click listeners that forward to sendSmsCode,
 * sendVoiceCode, confirm and showPwd. The btn_login and show_pwd views get a handler only, with no
 * field. reset undoes the field half so the activity stops holding the views.
 */
package com.albetia.app.login.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity$$ViewInjector;

public class RegistActivity$$ViewInjector<T extends RegistActivity> extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The base binder runs first so inherited fields are bound before this activity's own.
        super.inject(finder, target, source);

        View view;
        // findRequiredView fails with an exception that mentions the quoted description if the ID
        // is missing from source, so a layout without any of these views stops binding here.
        view = finder.findRequiredView(source, R.id.phone, "field 'userName'");
        target.userName = finder.castView(view, R.id.phone, "field 'userName'");
        view = finder.findRequiredView(source, R.id.password, "field 'passWord'");
        target.passWord = finder.castView(view, R.id.password, "field 'passWord'");
        view = finder.findRequiredView(source, R.id.input_code, "field 'inputCode'");
        target.inputCode = finder.castView(view, R.id.input_code, "field 'inputCode'");
        view = finder.findRequiredView(source, R.id.sms_code, "field 'sendSmsCode' and method 'sendSmsCode'");
        target.sendSmsCode = finder.castView(view, R.id.sms_code, "field 'sendSmsCode'");
        // DebouncingOnClickListener ignores a repeat click that arrives before the previous one
        // has been handled, so a fast double tap calls sendSmsCode once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendSmsCode();
            }
        });
        view = finder.findRequiredView(source, R.id.voice_code, "field 'sendVoiceCode' and method 'sendVoiceCode'");
        target.sendVoiceCode = finder.castView(view, R.id.voice_code, "field 'sendVoiceCode'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sendVoiceCode();
            }
        });
        view = finder.findRequiredView(source, R.id.btn_login, "method 'confirm'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.confirm();
            }
        });
        view = finder.findRequiredView(source, R.id.show_pwd, "method 'showPwd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPwd();
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Only the five fields are cleared; the click listeners set in inject stay on the views.
        target.userName = null;
        target.passWord = null;
        target.inputCode = null;
        target.sendSmsCode = null;
        target.sendVoiceCode = null;
    }
}
