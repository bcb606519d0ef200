/*
 * Called when the list reaches its end; refresh(false) asks ListFragment for the next page, while
 * the pull-down handler passes true to get the first page.
 */
package com.albetia.app.setting.fragment;

import com.albetia.commonui.widget.AutoLoadRecyclerView;

/**
 * 滑到底部加载下一页
 */
class ListFragmentLoadMoreListener implements AutoLoadRecyclerView.onLoadMoreListener {
    private final ListFragment fragment;

    ListFragmentLoadMoreListener(ListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void loadMore() {
        fragment.refresh(false);
    }
}
