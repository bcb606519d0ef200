/*
 * Fills OrderDetailFragment from a loaded OrderDetail. It stops the refresh spinner, wraps the
 * detail in a one-item OrderDetailAdapter, and binds the status, customer, items, remark, tomorrow
 * stamp and sendRequest action bar. The adapter's onChanged observer reruns bind with the same
 * detail, so a data-set change reported through that adapter redraws the page.
 */
package com.albetia.app.setting.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.albetia.api.vo.Order;
import com.albetia.api.vo.OrderDetail;
import com.albetia.app.home.ui.adapter.OrderDetailAdapter;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情加载完成后绑定各个视图。操作栏要一个 OrderDetailAdapter 来刷新结果，
 * 这里给它一个只有本订单的 adapter，adapter 刷新时重新绑定本页面
 */
class OrderDetailLoadCallback extends BaseCallback<BaseResult<OrderDetail>> {
    private final OrderDetailFragment fragment;

    OrderDetailLoadCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResult<OrderDetail> result) {
        fragment.mRefreshLayout.refreshComplete();
        final OrderDetail detail = result.getData();
        // A fresh adapter is made on every successful load, so each reload gets its own adapter
        // and observer.
        List<OrderDetail> orders = new ArrayList<>();
        orders.add(detail);
        final OrderDetailAdapter adapter = new OrderDetailAdapter(fragment.getActivity());
        adapter.setOrders(orders);
        // Only onChanged is overridden; item-range notifications reach the empty default methods
        // of AdapterDataObserver and do not rebind.
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                bind(detail, adapter);
            }
        });
        bind(detail, adapter);
    }

    @Override
    public void onFailure() {
        // On failure only the spinner stops; views from an earlier load stay as they were.
        fragment.mRefreshLayout.refreshComplete();
    }

    private void bind(OrderDetail detail, OrderDetailAdapter adapter) {
        Order order = detail.getOrder();
        fragment.orderDetailView.setVisibility(View.VISIBLE);
        fragment.statusBar.setOrderStatus(order);
        fragment.customerInfo.setOrderCustomerInfo(order);
        fragment.items.setOrderItems(detail);
        // A null or empty remark hides both the remark text and its divider; otherwise the text is
        // shown after the 备注： prefix.
        if (!TextUtils.isEmpty(order.getRemark())) {
            fragment.remark.setVisibility(View.VISIBLE);
            fragment.remark.setText("备注：" + order.getRemark());
            fragment.remarkDivider.setVisibility(View.VISIBLE);
        } else {
            fragment.remark.setVisibility(View.GONE);
            fragment.remarkDivider.setVisibility(View.GONE);
        }
        // The stamp is visible only when DateUtil.isTomorrow returns true for the expected date.
        fragment.tomorrowStamp.setVisibility(DateUtil.isTomorrow(order.getExpectDate()) ? View.VISIBLE : View.GONE);
        // Position 0 is the only order in this adapter.
        fragment.sendRequest.setOrder(order, 0, adapter);
    }
}
