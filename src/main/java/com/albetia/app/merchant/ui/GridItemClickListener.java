/*
 * Routes taps on the event grid cells by view id. One cell opens the price-off list, one opens
 * delivery-free settings for a result, and any other cell shows a coming-soon toast.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.view.View;

/**
 * 活动格子：满减活动、免配送费；第三格暂未开放
 */
class GridItemClickListener implements View.OnClickListener {
    /**
     * These are compared against View.getId(), so they must equal the ids of the grid cells in the
     * inflated layout.
     */
    private static final int ITEM_PRICE_OFF = 2131558411;
    private static final int ITEM_DELIVERY_FREE = 2131558405;

    private EventActivity activity;

    GridItemClickListener(EventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case ITEM_PRICE_OFF:
                activity.startActivity(new Intent(activity, PriceOffActivity.class));
                break;
            case ITEM_DELIVERY_FREE:
                // 与 EditGuideActivity 一样用 13，返回的 "Merchant" 由 onActivityResult 接收
                Intent intent = new Intent(activity, DeliveryFreeActivity.class);
                intent.putExtra("Merchant", activity.merchant);
                activity.startActivityForResult(intent, 13);
                break;
            // Any cell whose id matches neither constant lands here.
            default:
                activity.showToast("敬请期待");
                break;
        }
    }
}
