/*
 * Shows three PriceOffListView pages in a ViewPager with a linked tab strip. setupPager builds the
 * pages, hands them to PriceOffPagerAdapter and connects the tabs to the pager. onStart then
 * refreshes only the page currently shown, each time the screen becomes visible.
 * showPriceOffDialogIfNeeded shows a guide image once and records that it did.
 */
package com.albetia.app.merchant.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import butterknife.InjectView;

import com.albetia.app.AppInstance;
import com.albetia.app.R;
import com.albetia.app.merchant.ui.adapter.PriceOffPagerAdapter;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.GuideDialog;
import com.albetia.commonui.widget.PagerSlidingTabStrip;

import java.util.ArrayList;
import java.util.List;

public class PriceOffActivity extends BaseActivity {
    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectView(R.id.tabs)
    PagerSlidingTabStrip mTabs;

    private PriceOffPagerAdapter pagerAdapter;
    List<PriceOffListView> listViews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_price_off);

        setupPager();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // listViews is filled in onCreate, which runs before onStart, so the current page index
        // matches an entry in it.
        listViews.get(mPager.getCurrentItem()).refresh();
    }

    private void setupPager() {
        // Posted so that TabsPostTask runs later on the UI thread, after this setup has finished.
        mTabs.post(new TabsPostTask(this));

        listViews = new ArrayList<PriceOffListView>();

        // The page order follows the list order, so the tab positions correspond to the arguments
        // 1, 0 and 2 in turn.
        listViews.add(new PriceOffListView(this, 1));
        listViews.add(new PriceOffListView(this, 0));
        listViews.add(new PriceOffListView(this, 2));

        pagerAdapter = new PriceOffPagerAdapter(listViews);
        mPager.setAdapter(pagerAdapter);
        mTabs.setViewPager(mPager);

        mPager.addOnPageChangeListener(new PageChangeListener(this));
    }

    final void showPriceOffDialogIfNeeded() {
        if (!AppInstance.getInstance().getSettings().isShowPriceOffDialog()) {
            GuideDialog dialog = new GuideDialog(this);
            dialog.setImage(R.drawable.shop_guide);
            dialog.setListener(new PriceOffDialogListener(this, dialog));
            dialog.show();
            // The flag is saved right after the dialog is shown, so the guide appears at most once
            // even if it is dismissed without any action.
            AppInstance.getInstance().getSettings().saveShowPriceOffDialog(true);
        }
    }
}
