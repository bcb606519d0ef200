/*
 * Allows the product list to be pulled down only when PtrDefaultHandler finds its content at the
 * top, and reloads through loadProducts. ProductListCallback then calls refreshComplete on both
 * success and failure.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新菜品列表
 */
class ProductListPtrHandler implements PtrHandler {
    private ProductListActivity activity;

    ProductListPtrHandler(ProductListActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        activity.loadProducts();
    }
}
