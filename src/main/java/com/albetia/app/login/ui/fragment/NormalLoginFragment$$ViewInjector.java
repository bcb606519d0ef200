/*
 * Binds NormalLoginFragment's views to its fields after the base binder runs, and clears all nine
 * on reset. Most lookups are required and fail with the quoted description when the ID is missing.
 * forget and show_pwd are looked up as optional instead, so those two fields can end up null on a
 * layout without them. The four API-switch views are bound like the rest, and no listeners are
 * attached here.
 */
package com.albetia.app.login.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;

public class NormalLoginFragment$$ViewInjector<T extends NormalLoginFragment> extends BaseFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.phone, "field 'userName'");
        target.userName = finder.castView(view, R.id.phone, "field 'userName'");
        view = finder.findRequiredView(source, R.id.password, "field 'passWord'");
        target.passWord = finder.castView(view, R.id.password, "field 'passWord'");
        // findOptionalView returns null for an absent ID and castView passes null through, which
        // leaves the field null instead of failing.
        view = finder.findOptionalView(source, R.id.forget, null);
        target.forget = finder.castView(view, R.id.forget, "field 'forget'");
        view = finder.findOptionalView(source, R.id.show_pwd, null);
        target.showPwd = finder.castView(view, R.id.show_pwd, "field 'showPwd'");
        view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin'");
        target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
        // The API-switch group and its three buttons are required lookups; the fragment hides the
        // group after binding.
        view = finder.findRequiredView(source, R.id.change_api, "field 'changeApi'");
        target.changeApi = finder.castView(view, R.id.change_api, "field 'changeApi'");
        view = finder.findRequiredView(source, R.id.release, "field 'release'");
        target.release = finder.castView(view, R.id.release, "field 'release'");
        view = finder.findRequiredView(source, R.id.debug, "field 'debug'");
        target.debug = finder.castView(view, R.id.debug, "field 'debug'");
        view = finder.findRequiredView(source, R.id.local, "field 'local'");
        target.local = finder.castView(view, R.id.local, "field 'local'");
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        // Clears every field set in inject, the optional ones included.
        target.userName = null;
        target.passWord = null;
        target.forget = null;
        target.showPwd = null;
        target.mBtnLogin = null;
        target.changeApi = null;
        target.release = null;
        target.debug = null;
        target.local = null;
    }
}
