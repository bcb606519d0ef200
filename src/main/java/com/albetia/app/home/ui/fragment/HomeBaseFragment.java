/*
 * Base for the new home tabs, built on MainFragment. Subclasses inflate their layout through
 * inflateView, which stores it in rootView. showLoading and hideLoading wrap the progress dialog,
 * and showHomeTab switches the page shown by HomeTabActivity.
 */
package com.albetia.app.home.ui.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.albetia.app.home.ui.HomeTabActivity;

/**
 * 新版首页 tab 的基类：填充并注入 rootView，加载提示，切换首页 tab
 */
public class HomeBaseFragment extends MainFragment {

    /**
     * 主线程 Handler，交给请求回调使用
     */
    protected final Handler handler = new Handler();

    protected void inflateView(int layoutId, LayoutInflater inflater, ViewGroup container) {
        // The result is stored in rootView so that code in MainFragment that reads rootView sees
        // this layout.
        rootView = setContentView(layoutId, inflater, container);
    }

    protected void showLoading(String msg) {
        showProgressDialog(msg);
    }

    final void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * 切到首页的第 page 个 tab（HomeTabActivity 在最上面时走 onNewIntent）
     */
    final void showHomeTab(int page) {
        Intent intent = new Intent(getActivity(), HomeTabActivity.class);
        // The page is an index; the click listeners pass 1 for the order tab.
        intent.putExtra(HomeTabActivity.SHOW_PAGE_NUM, page);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
