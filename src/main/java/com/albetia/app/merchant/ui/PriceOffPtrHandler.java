/*
 * Connects the pull-to-refresh frame to the price-off list. A pull is allowed only when
 * PtrDefaultHandler finds the content at its top. A started refresh calls loadPriceOffList, and
 * PriceOffListCallback later calls refreshComplete.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新满减列表
 */
class PriceOffPtrHandler implements PtrHandler {
    private PriceOffListView listView;

    PriceOffPtrHandler(PriceOffListView listView) {
        this.listView = listView;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        listView.loadPriceOffList();
    }
}
