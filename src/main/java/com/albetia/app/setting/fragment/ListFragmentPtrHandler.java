/*
 * Connects the pull-down gesture to ListFragment: a pull is allowed only when the content is
 * scrolled to its top, and starting one reloads the first page through refresh(true).
 */
package com.albetia.app.setting.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * 下拉刷新第一页
 */
class ListFragmentPtrHandler implements PtrHandler {
    private final ListFragment fragment;

    ListFragmentPtrHandler(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.refresh(true);
    }
}
