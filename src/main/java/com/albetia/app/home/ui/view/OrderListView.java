/*
 * Paged order list for one status code. Pull-to-refresh and load-more both go through loadData,
 * which queries OrderFacade with status, currentPage and a page size of 100. The callback then
 * replaces or appends to the shared orders list and advances the page. For the status
 * STATUS_REQ_ORDER_NEEDPROCESS, each successful load is compared with the unprocessed orders
 * stored in OrderUtils. A sound plays when new ones appear, then the baseline is updated and the
 * indicator refreshed.
 */
package com.albetia.app.home.ui.view;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.facade.OrderFacade;
import com.albetia.api.vo.OrderDetail;
import com.albetia.app.R;
import com.albetia.app.YamiConsts;
import com.albetia.app.home.ui.adapter.IndicatorUpdator;
import com.albetia.app.home.ui.adapter.OrderDetailAdapter;
import com.albetia.app.home.utils.OrderUtils;
import com.albetia.biz.service.SoundInstance;
import com.albetia.common.basic.BaseFragmentActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.LogUtil;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class OrderListView extends FrameLayout {

    private int status;
    private BaseFragmentActivity mActivity;
    @InjectView(R.id.refresh)
    PtrDefaultFrameLayout mRefreshLayout;
    @InjectView(R.id.recycler_view)
    AutoLoadRecyclerView mRecyclerView;
    @InjectView(R.id.empty_layout)
    EmptyLayout mEmpty;

    private OrderDetailAdapter adapter;
    private List<OrderDetail> orders = new ArrayList<>();
    private ImageLoader imageLoader;

    /**
     * Decides whether refreshForNew triggers the animated pull refresh (first call only) or a
     * plain reload.
     */
    private boolean isFirstRefresh = true;

    /**
     * Page size sent with each query; a reply shorter than this marks the last page.
     */
    private final int size = 100;


    /**
     * Zero-based index of the next page to request; a reset to 0 means the reply replaces the list
     * instead of appending.
     */
    private int currentPage = 0;

    private Context mContext;
    /**
     * Once true, loadData(false) does nothing until a refresh resets it.
     */
    private boolean hasLoadFinished = false;

    private IndicatorUpdator indicatorUpdator;

    public OrderListView(Context context, int status, IndicatorUpdator indicatorUpdator) {
        super(context);
        // The cast requires the context to be a BaseFragmentActivity; its progress dialog is used
        // during loads.
        mActivity = (BaseFragmentActivity) context;
        this.status = status;
        mContext = context;
        this.setBackgroundColor(getResources().getColor(R.color.background_d4d5d6));
        LayoutInflater.from(context).inflate(R.layout.view_order_list, this);
        // Injection must happen before init, which uses the injected views straight away.
        ButterKnife.inject(this);
        init();
        this.indicatorUpdator = indicatorUpdator;
    }

    public void init() {
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Scrolling to the end asks for the next page; it is ignored once hasLoadFinished is set.
        mRecyclerView.setLoadMoreListener(new AutoLoadRecyclerView.onLoadMoreListener() {
            @Override
            public void loadMore() {
                OrderListView.this.loadData(false);
            }
        });
        imageLoader = ImageLoader.getInstance();
        mRecyclerView.setOnPauseListenerParams(imageLoader, true, true);
        adapter = new OrderDetailAdapter(mContext);
        adapter.setOrders(orders);
        mRecyclerView.setAdapter(adapter);

        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData(true);
            }
        });
    }

    public void refreshForNew(){
        if (isFirstRefresh){
            // The first time, the pull animation starts after a 150 ms post. Its onRefreshBegin
            // then calls loadData(true), so the query still runs only once.
            mRefreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh(true);
                }
            },150);
            isFirstRefresh=false;
        }else{
            loadData(true);
        }
    }
    /**
     * Shows an externally supplied list without querying, and later pages are appended to it; a
     * null list is ignored. For status 0
     * this list becomes the new unprocessed baseline, so those orders will not trigger a sound
     * later.
     */
    public void setData(List<OrderDetail> orderDetails){
        if (orderDetails!=null){
            orders = orderDetails;
            adapter.setOrders(orderDetails);
            adapter.notifyDataSetChanged();
            if (status==YamiConsts.STATUS_REQ_ORDER_NEEDPROCESS){
                OrderUtils.setUnProcessOrders(orderDetails);
                if (indicatorUpdator!=null){
                    indicatorUpdator.updateIndicator();
                }
            }
        }
    }

    /**
     * A refresh resets paging to page 0 and clears the end flag before the check, so it always
     * queries. A load-more queries only while pages remain.
     */
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            hasLoadFinished = false;
            currentPage = 0;
        }
        if (!hasLoadFinished) {
            // Skip the blocking progress dialog when the pull header is already showing refresh
            // progress, and never show it for load-more.
            if (!mRefreshLayout.isRefreshing() && isRefresh) {
                mActivity.showProgressDialog("正在更新");
            }
            queryOrderByStatus();
        }
    }

    private void queryOrderByStatus() {
        BaseCallback<BaseResult<List<OrderDetail>>> callback = new BaseCallback<BaseResult<List<OrderDetail>>>() {

            @Override
            public void onSuccess(BaseResult<List<OrderDetail>> result) {
                mActivity.dismissProgressDialog();
                mRefreshLayout.refreshComplete();
                mRecyclerView.loadFinish();
                // If there is no order and it's the first page
                if (currentPage == 0 && result.getData().size() == 0) {
                    mEmpty.showEmpty();
                } else {
                    mEmpty.hide();
                }

                // For example, 100 results leave paging open for page 1. 37 results set
                // hasLoadFinished, so further load-more calls stop.
                if (result.getData().size() < size) {
                    hasLoadFinished = true;
                }
                // Page 0 adopts the returned list as orders. Later pages are appended into that
                // same list object before it is handed back to the adapter.
                if (currentPage == 0) {
                    orders = result.getData();
                } else {
                    orders.addAll(result.getData());
                }
                adapter.setOrders(orders);
                adapter.notifyDataSetChanged();
                // Advance only after a successful reply, so a failure retries the same page next
                // time.
                currentPage++;
                playSound(orders);
            }

            @Override
            public void onFailure() {
                mActivity.dismissProgressDialog();
                mRefreshLayout.refreshComplete();
                mRecyclerView.loadFinish();
                mEmpty.showError();
            }
        };
        RetrofitUtil.getService(OrderFacade.class).queryOrderByStatus(status, currentPage, size, callback);
    }

    private void playSound(List<OrderDetail> mOrderDetailList) {
        if (status == YamiConsts.STATUS_REQ_ORDER_NEEDPROCESS) {
            if (mOrderDetailList == null) {
                OrderUtils.setUnProcessOrders(new ArrayList<OrderDetail>());
            } else {
                // Checks the fresh list against the previous baseline before overwriting it.
                // Reversing these two steps would compare the list with itself.
                if (OrderUtils.hasNewOrder(orders, OrderUtils.getUnProcessOrders())) {
                    LogUtil.biz_error("Listview发出声音");
                    SoundInstance.getInstance().play();
                }
                OrderUtils.setUnProcessOrders(orders);
            }
            if (indicatorUpdator!=null) {
                indicatorUpdator.updateIndicator();
            }
        }
    }
}
