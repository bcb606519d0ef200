/*
 * Shows four order lists, one per order status, as pages of a ViewPager under a tab indicator. The
 * root view and the four OrderListView pages are built once and reused by later onCreateView
 * calls. The visible page is asked to refresh each time the fragment starts and whenever the user
 * switches to it, and the tab titles are recomputed when a page calls updateIndicator. A new-order
 * broadcast pushes the current new orders into the first page.
 */
package com.albetia.app.home.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.viewpagerindicator.TabPageIndicator;
import com.albetia.app.R;
import com.albetia.app.YamiConsts;
import com.albetia.app.home.ui.adapter.IndicatorUpdator;
import com.albetia.app.home.ui.view.OrderListView;
import com.albetia.app.home.utils.OrderUtils;
import com.albetia.app.home.utils.UiUtils;
import com.albetia.commonui.widget.CommonTitleBar;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends MainFragment implements IndicatorUpdator {

    @InjectView(R.id.indicator)
    TabPageIndicator indicator;
    @InjectView(R.id.title_layout)
    CommonTitleBar titleBar;
    @InjectView(R.id.pager)
    ViewPager viewPager;

    private MyPageAdapter pageAdapter;

    /**
     * List order is tab order: index 0 is the first tab, whose title carries the unprocessed
     * count.
     */
    List<OrderListView> orderListTypes = new ArrayList<>();
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            rootView = inflater.inflate(R.layout.yami_fragment_order, null);
            ButterKnife.inject(this, rootView);
            initViews();
        }
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The current item is always a valid index here because the adapter's count is the list's
        // size.
        int current = viewPager.getCurrentItem();
        if (orderListTypes != null && orderListTypes.size() > 0
                && orderListTypes.get(current) != null) {
            orderListTypes.get(current).refreshForNew();
        }


    }

    private void initViews() {

        // Clearing first keeps the list at exactly four pages.
        orderListTypes.clear();
        orderListTypes.add(new OrderListView(getActivity(), YamiConsts.STATUS_REQ_ORDER_NEEDPROCESS, this));
        orderListTypes.add(new OrderListView(getActivity(), YamiConsts.STATUS_REQ_ORDER_UNPROCESS, this));
        orderListTypes.add(new OrderListView(getActivity(), YamiConsts.STATUS_REQ_ORDER_WAITINGFORSEND, this));
        orderListTypes.add(new OrderListView(getActivity(), YamiConsts.STATUS_REQ_ORDER_FINISH, this));
        pageAdapter = new MyPageAdapter();
        // A limit of 4 keeps every page attached, since there are only three others, so pages are
        // not destroyed and rebuilt while swiping.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setAdapter(pageAdapter);
        titleBar.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UiUtils.showCallDialog(getActivity(), "联系客服", "400-555-0100");
            }
        });
        // The indicator is attached after the adapter is set, since it reads its tabs from the
        // pager's adapter.
        indicator.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (orderListTypes != null && orderListTypes.size() > 0
                        && orderListTypes.get(position) != null) {
                    // Switching tabs reloads the newly selected list.
                    orderListTypes.get(position).refreshForNew();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void updateIndicator() {
        // Re-reads every page title, which is how the count on the first tab changes.
        indicator.notifyDataSetChanged();
    }

    @Override
    public boolean updateOnReceive(Context context, Intent intent) {
        // The action is compared exactly as written; only the first page receives the new orders.
        if (intent.getAction().equals("BRAODCAST_NEW_ORDER") && orderListTypes != null && orderListTypes.size() > 0
                && orderListTypes.get(0) != null) {
            orderListTypes.get(0).setData(OrderUtils.getNewOrders());

        }
        // The base handling still runs and its result is returned.
        return super.updateOnReceive(context, intent);
    }

    private class MyPageAdapter extends PagerAdapter {
        private String[] titles = { "待处理", "未接单", "等待配送", "已完成"};

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                // With 3 unprocessed orders the first tab reads "待处理(3)"; with none it shows its
                // plain title.
                return OrderUtils.getUnProcessOrderCount()>0?"待处理(" +OrderUtils.getUnProcessOrderCount()+ ")":titles[position];
            } else if (position > 0 && position < 4) {
                return titles[position];
            }
            // Positions outside 0 to 3 get an empty title.
            return "";
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(orderListTypes.get(position));
        }

        @Override
        public int getCount() {
            return orderListTypes.size();
        }

        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(orderListTypes.get(position), 0);

            // The page view itself is the key object, which is what isViewFromObject compares
            // against.
            return orderListTypes.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity works because instantiateItem returns the page view.
            return view == object;
        }

    }

}
