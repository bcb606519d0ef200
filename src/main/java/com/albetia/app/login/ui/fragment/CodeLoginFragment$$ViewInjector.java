/*
 * Binds CodeLoginFragment's five views (phone, password, SMS code, login button, voice code) to
 * its fields after the base binder runs, and clears them on reset. No listeners are attached here;
 * the fragment's initEvent sets them on these same views.
 */
package com.albetia.app.login.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;

public class CodeLoginFragment$$ViewInjector<T extends CodeLoginFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        // Every lookup is required, so a layout missing any of these IDs makes binding fail with
        // the quoted description.
        view = finder.findRequiredView(source, R.id.phone, "field 'userName'");
        target.userName = finder.castView(view, R.id.phone, "field 'userName'");
        view = finder.findRequiredView(source, R.id.password, "field 'passWord'");
        target.passWord = finder.castView(view, R.id.password, "field 'passWord'");
        view = finder.findRequiredView(source, R.id.sms_code, "field 'smsCode'");
        target.smsCode = finder.castView(view, R.id.sms_code, "field 'smsCode'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        view = finder.findRequiredView(source, R.id.voice_code, "field 'voiceCode'");
        target.voiceCode = finder.castView(view, R.id.voice_code, "field 'voiceCode'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Clearing the fields lets the fragment drop its references to the views without changing
        // the views themselves.
        target.userName = null;
        target.passWord = null;
        target.smsCode = null;
        target.mBtnLogin = null;
        target.voiceCode = null;
    }
}
