/*
 * Fragment pager for the login screen with exactly two pages. Index 0 maps to the account login
 * and any other index to the code login, and page titles follow the same split.
 */
package com.albetia.app.login.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * 登录页的两个 tab：账号登录、验证码登录
 */
class LoginPagerAdapter extends FragmentPagerAdapter {
    private final TrueLoginActivity activity;

    LoginPagerAdapter(TrueLoginActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns fragments already held by the activity rather than creating new ones, so both
        // must exist before the pager asks for them.
        return position == 0 ? activity.normalLoginFragment : activity.codeLoginFragment;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position == 0 ? "账号登录" : "验证码登录";
    }

    @Override
    public int getCount() {
        return 2;
    }
}
