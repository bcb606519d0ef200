/*
 * Starts the pull-to-refresh of OrderDetailFragment in code, as if the user had pulled down,
 * through its mRefreshLayout field.
 */
package com.albetia.app.setting.fragment;

/**
 * 进入时自动下拉刷新订单
 */
class OrderDetailInitRunnable implements Runnable {
    private final OrderDetailFragment fragment;

    OrderDetailInitRunnable(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mRefreshLayout.autoRefresh(true);
    }
}
