/*
 * Click handler shared by the kitchen home grid. It branches on the tapped view's id, which holds
 * the title string resource id, and calls the matching NewKitchenFragment action.
 */
package com.albetia.app.home.ui.fragment;

import android.view.View;

import com.albetia.app.R;

/**
 * 厨房首页九宫格，格子的 id 即标题的字符串 id
 */
class GridItemClickListener implements View.OnClickListener {
    private final NewKitchenFragment fragment;

    GridItemClickListener(NewKitchenFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Ids that match none of the branches do nothing.
        int id = v.getId();
        if (id == R.string.kitchen_edit_shop_info) {
            fragment.openMerchantSettings();
        } else if (id == R.string.kitchen_edit_product) {
            fragment.openProductList();
        } else if (id == R.string.kitchen_manage_order) {
            // Order management switches HomeTabActivity to tab 1 instead of opening a separate
            // page.
            fragment.showHomeTab(1);
        } else if (id == R.string.kitchen_manage_comment) {
            fragment.openComment();
        } else if (id == R.string.kitchen_merchant_event) {
            fragment.openEvents();
        }
    }
}
