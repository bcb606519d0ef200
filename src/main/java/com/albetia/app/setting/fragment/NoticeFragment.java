/*
 * Shows system notices in a pull-to-refresh list that loads more as it scrolls. onActivityCreated
 * gives a NoticeAdapter the shared list field and starts a refresh 150 ms later. Refresh and
 * load-more both call loadData, which calls queryNotices unless the last page has already arrived.
 * Each result either replaces list or extends it, and the adapter is handed list again every time.
 */
package com.albetia.app.setting.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.facade.MessageFacade;
import com.albetia.api.vo.Notice;
import com.albetia.app.R;
import com.albetia.app.setting.adapter.NoticeAdapter;
import com.albetia.common.basic.BaseFragment;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统通知
 */
public class NoticeFragment extends BaseFragment {

    @InjectView(R.id.refresh)
    PtrDefaultFrameLayout mRefreshLayout;
    @InjectView(R.id.recycler_view)
    AutoLoadRecyclerView mRecyclerView;
    @InjectView(R.id.empty_layout)
    EmptyLayout mEmpty;

    private ImageLoader imageLoader;
    private NoticeAdapter listAdapter;
    private final int pageSize = 30;
    /**
     * Sent as the page argument, but after each success it holds the number of notices loaded so
     * far, not a page count.
     */
    private int currentPage = 0;
    private boolean hasLoadFinished = false;

    /**
     * Starts empty so the adapter has a list before the first response; the first page's result
     * then replaces this object.
     */
    private List<Notice> list = new ArrayList<Notice>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setContentView(R.layout.fragment_list, inflater, container);
        initView();
        initEvent();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        imageLoader = ImageLoader.getInstance();
        mRecyclerView.setOnPauseListenerParams(imageLoader, true, true);
        listAdapter = new NoticeAdapter(getActivity(), imageLoader);
        listAdapter.setList(list);
        mRecyclerView.setAdapter(listAdapter);
        //界面创建完毕就自动刷新
        mRefreshLayout.postDelayed(new Runnable() {

            @Override
            public void run() {
                mRefreshLayout.autoRefresh(true);
            }
        }, 150);
    }

    private void initView() {
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    private void initEvent() {
        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh resets paging, so it always sends a request.
                loadData(true);
            }
        });
        mRecyclerView.setLoadMoreListener(new AutoLoadRecyclerView.onLoadMoreListener() {

            @Override
            public void loadMore() {
                loadData(false);
            }
        });
    }

    private void loadData(boolean isRefresh) {
        if (isRefresh) {
            currentPage = 0;
            hasLoadFinished = false;
        }
        // After the last page, a load-more makes no request and touches neither indicator.
        if (!hasLoadFinished) {
            queryNotices();
        }
    }

    private void queryNotices() {
        RetrofitUtil.getService(MessageFacade.class).
                queryNoticesByPage(currentPage, pageSize, new BaseCallback<BaseResult<List<Notice>>>() {

                    @Override
                    public void onSuccess(BaseResult<List<Notice>> listBaseResult) {
                        mRefreshLayout.refreshComplete();
                        mRecyclerView.loadFinish();
                        // For example, 30 notices leave more to load, while 7 mark the end.
                        if (listBaseResult.getData().size() < pageSize) {
                            hasLoadFinished = true;
                        }
                        // The empty view appears only when the first request returns nothing.
                        if (listBaseResult.getData().size() == 0 && currentPage == 0) {
                            mEmpty.showEmpty();
                        } else {
                            mEmpty.hide();
                        }
                        if (currentPage == 0) {
                            // The first page takes the server's list object itself, and later
                            // pages are added into that same object.
                            list = listBaseResult.getData();
                        } else {
                            list.addAll(listBaseResult.getData());
                        }
                        // setList runs each time because list may now be a different object from
                        // the one the adapter holds.
                        listAdapter.setList(list);
                        listAdapter.notifyDataSetChanged();
                        // For example, pages of 30 and then 30 give currentPage values of 30 and
                        // then 60; a refresh sets it back to 0.
                        currentPage = list.size();
                    }

                    @Override
                    public void onFailure() {
                        // On failure list and currentPage stay the same, so the next attempt
                        // repeats the same request.
                        mRefreshLayout.refreshComplete();
                        mRecyclerView.loadFinish();
                        mEmpty.showError();
                    }
                });
    }

}
