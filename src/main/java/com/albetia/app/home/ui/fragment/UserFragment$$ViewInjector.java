/*
 * Binds the user-center fragment's annotated fields to views in its layout and attaches click
 * handlers that call the fragment's methods; this is the binding that ButterKnife.inject(this,
 * rootView) in UserFragment triggers. inject must run after the layout exists, because each
 * findRequiredView looks the id up inside source, and reset undoes only the field assignments.
 */
package com.albetia.app.home.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.albetia.app.R;
import com.albetia.common.basic.BaseFragment$$ViewInjector;

public class UserFragment$$ViewInjector<T extends com.albetia.app.home.ui.fragment.UserFragment > extends BaseFragment$$ViewInjector<T> {
    /**
     * Runs the base injector first, so fields declared in the parent fragment class are bound
     * before this class's own; each required lookup fails with the quoted description if the id is
     * missing from the layout.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        // One local is reused for every lookup, so each listener has to be attached right after
        // its view is fetched and before the variable is overwritten.
        View view;
        view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
        target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
        view = finder.findRequiredView(source, R.id.user_desc, "field 'userDesc'");
        target.userDesc = finder.castView(view, R.id.user_desc, "field 'userDesc'");
        view = finder.findRequiredView(source, R.id.clPhone, "field 'clPhone' and method 'callPhone'");
        target.clPhone = finder.castView(view, R.id.clPhone, "field 'clPhone'");
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls callPhone once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.callPhone();
            }
        });
        view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
        target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
        view = finder.findRequiredView(source, R.id.title_layout, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.title_layout, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.photo_line, "field 'photo' and method 'photo'");
        target.photo = finder.castView(view, R.id.photo_line, "field 'photo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.photo();
            }
        });
        view = finder.findRequiredView(source, R.id.update_line, "field 'update' and method 'update'");
        target.update = finder.castView(view, R.id.update_line, "field 'update'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.update();
            }
        });
        view = finder.findRequiredView(source, R.id.about_line, "field 'aboutLine' and method 'about'");
        // Stored without castView because the field is declared as a plain View.
        target.aboutLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.about();
            }
        });
        // The user area and the message line only get click handlers; no field keeps a reference
        // to them.
        view = finder.findRequiredView(source, R.id.user_area, "method 'setUserInfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.setUserInfo();
            }
        });
        view = finder.findRequiredView(source, R.id.msg_line, "method 'gotoMessage'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View view) {
                target.gotoMessage();
            }
        });
    }

    /**
     * Nulls every field that inject assigned, after the base class clears its own; the click
     * listeners set in inject are not removed here.
     */
    @Override public void reset(T target) {
        super.reset(target);

        target.userName = null;
        target.userDesc = null;
        target.clPhone = null;
        target.userIcon = null;
        target.titleBar = null;
        target.photo = null;
        target.update = null;
        target.aboutLine = null;
    }
}
