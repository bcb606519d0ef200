/*
 * Shows a one-time guide tip over the merchant page header once the window has been laid out.
 * onGlobalLayout reads the window positions of two header parts and builds a GuideTip whose
 * highlight runs from the first part's top-left corner to the second part's bottom-right corner.
 * Tapping the tip dismisses it through GuideTipListener.
 */
package com.albetia.app.merchant.ui;

import android.view.ViewTreeObserver;

import com.albetia.commonui.widget.GuideTip;

/**
 * 新建商家时，第一次布局完成后高亮页头的基本信息，提示先填写，只提示一次
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private MerchantActivity activity;

    GlobalLayoutListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // onGlobalLayout fires again on every later layout pass, so the listener unregisters
        // itself before doing anything else.
        activity.mWindowBase.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        // getLocationInWindow fills index 0 with x and index 1 with y.
        int[] top = new int[2];
        int[] bottom = new int[2];
        activity.headPartOne.getLocationInWindow(top);
        activity.headPartTwo.getLocationInWindow(bottom);

        GuideTip guideTip = new GuideTip(activity);
        guideTip.setBaseView(activity.mWindowBase);
        // For example, a first part at (0, 200) and a second part at (0, 320) sized 1080x150 give
        // the rectangle (0, 200)-(1080, 470).
        guideTip.setHighlightArea(top[0], top[1], bottom[0] + activity.headPartTwo.getWidth(),
                bottom[1] + activity.headPartTwo.getHeight());
        guideTip.setTip(activity.headPartTwo, "请先填写厨房基本信息");
        guideTip.setListener(new GuideTipListener(activity, guideTip));
        guideTip.show();
    }
}
