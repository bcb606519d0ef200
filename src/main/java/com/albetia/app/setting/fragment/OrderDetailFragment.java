/*
 * Shows one order's details. newInstance stores the order id in the arguments under "Id", and
 * onCreateView reads it back into orderId and installs the pull-to-refresh handler.
 * onActivityCreated then posts a first load 150 ms later. loadOrder asks the order service for
 * that id and passes the reply to a callback that holds this fragment.
 */
package com.albetia.app.setting.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.InjectView;

import com.albetia.api.facade.OrderFacade;
import com.albetia.app.R;
import com.albetia.app.home.ui.view.OrderDetailViewCustomerInfo;
import com.albetia.app.home.ui.view.OrderDetailViewItems;
import com.albetia.app.home.ui.view.OrderDetailViewSendRequest;
import com.albetia.app.home.ui.view.OrderDetailViewStatusBar;
import com.albetia.common.basic.BaseFragment;
import com.albetia.common.retrofit.ServiceFactory;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

/**
 * OrderDetailFragment
 * <p/>
 * 订单详情Fragment
 */
public class OrderDetailFragment
        extends BaseFragment {

    /**
     * 创建一个新实例
     *
     * @param id 订单Id
     */
    public static OrderDetailFragment newInstance(long id) {
        OrderDetailFragment fragment = new OrderDetailFragment();

        Bundle bundle = new Bundle();
        // The key "Id" must match the one onCreateView reads; a fragment built without these
        // arguments has no id to load.
        bundle.putLong("Id", id);
        fragment.setArguments(bundle);

        return fragment;
    }

    private long orderId;
    @InjectView(R.id.refresh_layout)
    PtrDefaultFrameLayout mRefreshLayout;
    @InjectView(R.id.order_detail)
    View orderDetailView;
    @InjectView(R.id.status_bar)
    OrderDetailViewStatusBar statusBar;
    @InjectView(R.id.customer_info)
    OrderDetailViewCustomerInfo customerInfo;
    @InjectView(R.id.tomorrow)
    View tomorrowStamp;
    @InjectView(R.id.items)
    OrderDetailViewItems items;
    @InjectView(R.id.remark)
    TextView remark;
    @InjectView(R.id.remark_divider)
    View remarkDivider;
    @InjectView(R.id.request)
    OrderDetailViewSendRequest sendRequest;

    /**
     * Kept public and empty so the framework can recreate the fragment; the order id then comes
     * back from the saved arguments, not from the constructor.
     */
    public OrderDetailFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(2130903125, inflater, container);

        // orderId is set here, before the first load is posted in onActivityCreated, so loadOrder
        // always has an id to send.
        orderId = getArguments().getLong("Id");

        initRefreshLayout();

        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        mRefreshLayout.postDelayed(new OrderDetailInitRunnable(this), 150);
    }

    private void initRefreshLayout() {
        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new OrderDetailPtrHandler(this));
    }

    /**
     * Each call sends a new request for the stored orderId and passes the result to a new callback
     * bound to this fragment.
     */
    final void loadOrder() {
        ServiceFactory.create(OrderFacade.class)
                .queryOrderById(orderId, new OrderDetailLoadCallback(this));
    }
}
