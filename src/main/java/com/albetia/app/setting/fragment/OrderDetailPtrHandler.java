/*
 * Connects the pull-down gesture to OrderDetailFragment: a pull is allowed only when the content
 * is scrolled to its top, and starting one calls loadOrder.
 */
package com.albetia.app.setting.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉重新加载订单
 */
class OrderDetailPtrHandler implements PtrHandler {
    private final OrderDetailFragment fragment;

    OrderDetailPtrHandler(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.loadOrder();
    }
}
