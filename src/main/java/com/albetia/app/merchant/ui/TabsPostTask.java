/*
 * Calls showPriceOffDialogIfNeeded when run, so the decision is deferred until the task executes.
 */
package com.albetia.app.merchant.ui;

/**
 * 标签栏布局好之后再显示满减引导
 */
class TabsPostTask implements Runnable {
    private PriceOffActivity activity;

    TabsPostTask(PriceOffActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showPriceOffDialogIfNeeded();
    }
}
