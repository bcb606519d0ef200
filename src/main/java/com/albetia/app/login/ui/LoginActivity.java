/*
 * Login screen with two swipeable tabs, account login and verification-code login, shown as
 * fragments in a ViewPager under a sliding tab bar. On every resume it checks the stored token. If
 * one is present, it repeats the post-login steps of LoginManager.login and leaves for the home
 * screen, so a logged-in user never stays here. The title bar's right button opens registration.
 */
package com.albetia.app.login.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;

import butterknife.InjectView;

import com.umeng.analytics.MobclickAgent;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.home.HomeManager;
import com.albetia.app.login.ui.fragment.CodeLoginFragment;
import com.albetia.app.login.ui.fragment.NormalLoginFragment;
import com.albetia.common.basic.BaseFragmentActivity;
import com.albetia.common.util.GetuiUtil;
import com.albetia.common.util.StringUtils;
import com.albetia.commonui.widget.SlidingTabLayout;

/**
 * 登录
 */
public class LoginActivity extends BaseFragmentActivity {

    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.sliding_tabs)
    SlidingTabLayout slidingTabLayout;

    /**
     * Both fragments are created once with the activity, so getItem always hands back these same
     * instances.
     */
    NormalLoginFragment normalFragment = new NormalLoginFragment();
    CodeLoginFragment codeFragment = new CodeLoginFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_login);
        initView();
        // Refreshes Umeng's online parameters, which UpdateUtils reads through getConfigParams.
        MobclickAgent.updateOnlineConfig(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so an already logged-in user is sent home at
        // startup.
        if (StringUtils.isNotEmpty(App.getApp().getUserInfo().getToken())) {
            GetuiUtil.getInst().devices();
            HomeManager.getInst().gotohome(this);
            finish();
        }
    }

    private void initView() {
        FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        slidingTabLayout.setViewPager(pager);
        slidingTabLayout.setDividerColors(Color.WHITE);
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RegistActivity.class);
            }
        });
    }

    private class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 0 is account login, and any other position falls to code login, matching
            // getCount of 2.
            if (0 == position) {
                return normalFragment;
            } else {
                return codeFragment;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {

            if (0 == position) {
                return "账号登录";
            } else {
                return "验证码登录";
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
