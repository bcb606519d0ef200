/*
 * Shows a two-tab message screen: a ViewPager holding a comment fragment and a notice fragment,
 * with a tab indicator above it. The page to show comes from the SHOW_PAGE_NUM extra, both on
 * creation and when a new intent reaches an existing instance. A missing extra defaults to page 0,
 * the comments tab.
 */
package com.albetia.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Window;

import butterknife.InjectView;

import com.viewpagerindicator.TabPageIndicator;
import com.albetia.app.R;
import com.albetia.app.setting.fragment.CommentFragment;
import com.albetia.app.setting.fragment.NoticeFragment;
import com.albetia.common.basic.BaseFragmentActivity;

public class MessageActivity extends BaseFragmentActivity {
    public static final String SHOW_PAGE_NUM = "show_page_num";
    @InjectView(R.id.pager)
    ViewPager pager;
    @InjectView(R.id.indicator)
    TabPageIndicator indicator;
    /**
     * Created with the activity and handed out by getItem, so the pager reuses these two
     * instances.
     */
    NoticeFragment noticeFragment = new NoticeFragment();
    CommentFragment commentFragment = new CommentFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_message);
        initView();
        int page = getIntent().getIntExtra(SHOW_PAGE_NUM, 0);
        // Runs after initView because the pager needs its adapter before a page can be selected.
        // Passing false switches pages without the scroll animation.
        pager.setCurrentItem(page, false);
    }

    private void initView() {
        FragmentPagerAdapter adapter = new TabPageIndicatorAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        int page = intent.getIntExtra(SHOW_PAGE_NUM, 0);
        pager.setCurrentItem(page, false);
    }

    private class TabPageIndicatorAdapter extends FragmentPagerAdapter {

        public TabPageIndicatorAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Only positions 0 and 1 exist (getCount is 2). Position 0 is the comment tab, and any
            // other position gets the notice fragment.
            return position == 0 ? commentFragment : noticeFragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "评论" : "通知";
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
