/*
 * Paged list screen whose subclasses supply the title, a fetch of one page by number, and view
 * holder creation, binding and detach handling. Every load goes through loadData, which runs
 * list(currentPage) on a background AsyncTask. On completion the task replaces or extends the
 * shown list and advances currentPage. Pull-to-refresh restarts at page 0, and reaching the end of
 * the list requests the next page when canLoadMore returns true. The layout must provide views
 * with the refresh, recycler_view and empty_layout ids.
 */
package com.albetia.app.setting;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class ListActivity<T, H extends RecyclerView.ViewHolder> extends BaseActivity {

    @InjectView(R.id.refresh)
    PtrDefaultFrameLayout mRefreshLayout;//刷新控件
    @InjectView(R.id.recycler_view)
    AutoLoadRecyclerView mRecyclerView;// 自定义加载更多的RecyclerView
    @InjectView(R.id.empty_layout)
    EmptyLayout mEmpty;

    /**
     * Number of the next page to fetch. It only moves forward after a non-null result.
     */
    private int currentPage = 0;
    private List<T> list = new ArrayList<T>();// 当前数据源
    private ImageLoader imageLoader;
    private InnerAdapter listAdapter;
    public LayoutInflater mInflater;
    private LoadTask loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autoload_list);
        mInflater = LayoutInflater.from(this);
        initView();
        // initView has already started a load. If that load is still running when the delayed
        // refresh calls loadData, the running-task check drops the second request.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh(true);
            }
        }, 150);
    }

    private void initView() {
        mRecyclerView.setHasFixedSize(false);//为false时Item高度可不同
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());//添加默认的动画效果
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));//列表排列
        imageLoader = ImageLoader.getInstance();
        mRecyclerView.setOnPauseListenerParams(imageLoader, true, true);//滑动时暂停图片加载
        listAdapter = new InnerAdapter();
        // The adapter shares this list until the first page arrives, when onPostExecute swaps in
        // the returned list.
        listAdapter.setList(list);
        mRecyclerView.setAdapter(listAdapter);
        titleBar.setTitleTxt(getTitleName());

        loadData(true);
        initEvent();
    }

    private void initEvent() {
        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view2) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view2);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData(true);
            }
        });
        // When canLoadMore is false no listener is set, so only page 0 is ever fetched, through
        // refreshes.
        if (canLoadMore()) {// 如果分页，则设置监听器
            mRecyclerView.setLoadMoreListener(new AutoLoadRecyclerView.onLoadMoreListener() {
                @Override
                public void loadMore() {
                    loadData(false);
                }
            });
        }
    }

    /**
     * 是否可以加载更多，默认可以分页
     */
    protected boolean canLoadMore() {
        return true;
    }


    /**
     * Only one load runs at a time. A request made while a task is running is dropped, and a
     * refresh dropped this way does not reset currentPage either.
     */
    private void loadData(boolean clean) {
        if (loader == null || loader.getStatus() != AsyncTask.Status.RUNNING) {
            if (clean) {
                currentPage = 0;
            }
            loader = new LoadTask();
            loader.execute();
        }
    }

    public abstract String getTitleName();

    public abstract List<T> list(int page);

    public abstract void bindHolder(H holder, int position, T t);

    public abstract H createHolder(ViewGroup viewGroup, int type);

    public abstract void detachedHolder(H holder);

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * 加载数据的任务
     */
    private class LoadTask extends AsyncTask<Void, Void, List<T>> {

        @Override
        protected List<T> doInBackground(Void... params) {
            // Runs off the main thread, so list implementations may block on network or disk.
            return list(currentPage);
        }

        @Override
        protected void onPostExecute(List<T> result) {
            super.onPostExecute(result);
            // Both the pull indicator and the load-more footer are closed whatever the result.
            mRefreshLayout.refreshComplete();
            mRecyclerView.loadFinish();
            if (result != null) {
                // An empty later page goes to the else branch: with pages 0 and 1 loaded
                // (currentPage 2), an empty page 2 leaves the list unchanged and sets currentPage
                // to 3.
                if (result.size() == 0 && currentPage == 0) {
                    mEmpty.showEmpty();
                } else {
                    if (currentPage == 0) {
                        // The list returned for page 0 becomes the backing list, and later pages
                        // are appended into it, so it must be mutable.
                        list = result;
                    } else {
                        list.addAll(result);
                    }
                    listAdapter.setList(list);
                    listAdapter.notifyDataSetChanged();
                    currentPage++;
                }
            } else {
                // A null result counts as a failure. currentPage is not advanced, so the next load
                // asks for the same page again.
                mEmpty.showError();
            }
        }
    }

    /**
     * Forwards creation, binding and detach to the activity's abstract methods, and reads items
     * from its own list reference set through setList.
     */
    class InnerAdapter extends RecyclerView.Adapter<H> {
        private List<T> list = new ArrayList<T>();

        public InnerAdapter() {
        }

        public void setList(List<T> list) {
            this.list = list;
        }

        @Override
        public long getItemId(int position) {
            // The position serves as the item id, so ids change whenever items shift.
            return position;
        }

        @Override
        public H onCreateViewHolder(ViewGroup viewGroup, int type) {
            return createHolder(viewGroup, type);
        }

        @Override
        public void onBindViewHolder(H shareHolder, int i) {
            bindHolder(shareHolder, i, list.get(i));
        }

        @Override
        public void onViewDetachedFromWindow(H holder) {
            super.onViewDetachedFromWindow(holder);
            detachedHolder(holder);
        }

        @Override
        public int getItemCount() {
            return list != null ? list.size() : 0;
        }
    }
}
