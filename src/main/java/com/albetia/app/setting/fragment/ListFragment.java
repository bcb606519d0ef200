/*
 * Drives a paged, pull-to-refresh list: onCreateView sets up the recycler and the refresh and
 * load-more handlers, and onActivityCreated builds the subclass's adapter and posts a first load
 * 150 ms later. Subclasses fetch a page in requestData and report back through onDataLoaded or
 * onLoadFailed. The fields page, allLoaded and items carry state between these calls:
 * refresh(true) resets page and allLoaded, and onDataLoaded replaces items on page 0 but appends
 * to them on later pages, then hands the list to the adapter.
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
import com.albetia.app.R;
import com.albetia.app.setting.adapter.ImageRecyclerAdapter;
import com.albetia.common.basic.BaseFragment;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

import java.util.List;

/**
 * 列表-Fragment基类
 *
 * <p/>
 * 列表的通用模版：使用RecyclerView展示列表
 */
public abstract class ListFragment<T, Adapter extends ImageRecyclerAdapter>
        extends BaseFragment {

    @InjectView(R.id.refresh_layout)
    PtrDefaultFrameLayout mRefreshLayout;
    @InjectView(R.id.recycler_view)
    AutoLoadRecyclerView mRecyclerView;
    @InjectView(R.id.empty)
    EmptyLayout mEmpty;

    /**
     * 是否全部加载完成
     */
    protected boolean allLoaded = false;
    /**
     * 目前加载的页码
     */
    protected int page = 0;
    /**
     * 每页条数
     */
    protected int pageSize = 30;
    /**
     * 网络图片加载器
     */
    protected ImageLoader imageLoader;
    /**
     * 摘要内容适配器
     */
    protected Adapter adapter;
    /**
     * 列表内容
     */
    protected List<T> items;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setContentView(2130903119, inflater, container);
        initRecyclerView();
        initRefreshLayout();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        imageLoader = ImageLoader.getInstance();

        mRecyclerView.setPauseOnScroll(imageLoader, true, true);
        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);

        // The first load is posted on the refresh layout with a 150 ms delay rather than run
        // inline.
        mRefreshLayout.postDelayed(new ListFragmentInitRunnable(this), 150);
    }

    protected void initRecyclerView() {
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    protected void initRefreshLayout() {
        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new ListFragmentPtrHandler(this));
        mRecyclerView.setLoadMoreListener(new ListFragmentLoadMoreListener(this));
    }

    /**
     * 刷新
     *
     * @param firstPage 是否需要第一页
     */
    void refresh(boolean firstPage) {
        // refresh(true) restarts at page 0 and clears allLoaded; refresh(false) keeps both, so
        // once allLoaded is set, load-more requests nothing until a full refresh.
        if (firstPage) {
            page = 0;
            allLoaded = false;
        }

        if (!allLoaded) {
            requestData();
        }
    }

    public void onDataLoaded(BaseResult<List<T>> result) {
        mRefreshLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();

        // A short page marks the end: with pageSize 30, a result of 12 sets allLoaded, while
        // exactly 30 leaves it false and the next load-more requests again.
        if (result.getData().size() < pageSize) {
            allLoaded = true;
        }

        // The empty view appears only when page 0 returns nothing; an empty later page keeps the
        // earlier items on screen.
        if (result.getData().size() == 0 && page == 0) {
            mEmpty.showEmpty();
        } else {
            mEmpty.hide();
        }

        // On page 0 the result list itself becomes items, and later pages are appended to that
        // same list in place.
        if (page == 0) {
            items = result.getData();
        } else {
            items.addAll(result.getData());
        }

        adapter.setItems(items);
        adapter.notifyDataSetChanged();

        // 数据加载完成后执行
        onListUpdated();
    }

    /**
     * Failure ends the refresh and load-more indicators the same way success does, and shows the
     * error state whatever the page.
     */
    public void onLoadFailed() {
        mRefreshLayout.refreshComplete();
        mRecyclerView.loadMoreComplete();

        mEmpty.showError();
    }

    /**
     * 创建适配器
     */
    protected abstract Adapter createAdapter();

    /**
     * 请求数据
     */
    protected abstract void requestData();

    /**
     * List数据加载完成后执行的动作
     */
    protected abstract void onListUpdated();
}
