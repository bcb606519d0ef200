/*
 * Highlights the goMerchant view with a one-time guide tip after layout. It reads the view's
 * window position and passes GuideTip a rectangle of exactly that view's bounds; tapping the tip
 * dismisses it.
 */
package com.albetia.app.merchant.ui;

import android.view.ViewTreeObserver;

import com.albetia.commonui.widget.GuideTip;

/**
 * 还没有商家时，第一次布局完成后提示先编辑厨房信息，只提示一次
 */
class GuideLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private EditGuideActivity activity;

    GuideLayoutListener(EditGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // onGlobalLayout fires on every later layout too, so unregistering here is what limits the
        // tip to one showing.
        activity.mWindowBase.getViewTreeObserver().removeGlobalOnLayoutListener(this);

        GuideTip guideTip = new GuideTip(activity);
        guideTip.setBaseView(activity.mWindowBase);
        int[] location = new int[2];
        activity.goMerchant.getLocationInWindow(location);
        // Right and bottom are left plus width and top plus height. For example, (40, 300) with a
        // 600x120 view gives (40, 300)-(640, 420).
        guideTip.setHighlightArea(location[0], location[1], location[0] + activity.goMerchant.getWidth(),
                location[1] + activity.goMerchant.getHeight());
        guideTip.setTip(activity.goMerchant, "点击编辑厨房基本信息");
        guideTip.setListener(new GuideTipListener(activity, guideTip));
        guideTip.show();
    }
}
