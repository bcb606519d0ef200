/*
 * Starts the pull-to-refresh of ListFragment in code, as if the user had pulled down, through its
 * mRefreshLayout field.
 */
package com.albetia.app.setting.fragment;

/**
 * 首次进入时自动下拉刷新
 */
class ListFragmentInitRunnable implements Runnable {
    private final ListFragment fragment;

    ListFragmentInitRunnable(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mRefreshLayout.autoRefresh(true);
    }
}
