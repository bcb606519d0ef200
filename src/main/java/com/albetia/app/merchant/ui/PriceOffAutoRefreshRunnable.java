/*
 * Clears isFirstLoad before calling autoRefresh(true), so the first-load state ends as soon as the
 * refresh starts.
 */
package com.albetia.app.merchant.ui;

/**
 * 第一次加载：用下拉刷新的样子加载，之后的刷新不再走这里
 */
class PriceOffAutoRefreshRunnable implements Runnable {
    private PriceOffListView listView;

    PriceOffAutoRefreshRunnable(PriceOffListView listView) {
        this.listView = listView;
    }

    @Override
    public void run() {
        listView.isFirstLoad = false;
        listView.mRefreshLayout.autoRefresh(true);
    }
}
