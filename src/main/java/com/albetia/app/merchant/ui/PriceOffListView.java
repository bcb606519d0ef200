/*
 * A page showing one type of price-off list inside PriceOffActivity, with pull-to-refresh and an
 * empty view that retries on tap. The constructor inflates the layout, binds the views, then wires
 * the list, adapter and listeners. refresh either posts a delayed auto-refresh on first load or
 * shows the loading indicator and queries the server directly. loadPriceOffList sends listType to
 * the merchant service and hands this view to the callback.
 */
package com.albetia.app.merchant.ui;

import android.content.Context;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.app.R;
import com.albetia.app.merchant.ui.adapter.PriceOffAdapter;
import com.albetia.common.retrofit.ServiceFactory;
import com.albetia.commonui.widget.AutoLoadRecyclerView;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

public class PriceOffListView extends FrameLayout {

    @InjectView(R.id.refresh_layout) PtrDefaultFrameLayout mRefreshLayout;
    @InjectView(R.id.list_view) AutoLoadRecyclerView mRecyclerView;
    @InjectView(R.id.empty_layout) EmptyLayout mEmpty;

    /**
     * The constructor casts its context to this type, so the view can only be created with a
     * PriceOffActivity.
     */
    PriceOffActivity activity;
    PriceOffAdapter adapter;
    /**
     * Starts true. Nothing in this class sets it false, so refresh keeps taking the delayed path
     * until other code clears it.
     */
    boolean isFirstLoad = true;

    private int listType;

    public PriceOffListView(Context context, int listType) {
        super(context);
        this.activity = (PriceOffActivity) context;
        this.listType = listType;
        LayoutInflater.from(activity).inflate(R.layout.page_recycler_view, this);
        ButterKnife.inject(this);

        initView();
    }

    public void refresh() {
        if (isFirstLoad) {
            // The runnable runs 150 ms later on the UI thread, after the current call has
            // returned.
            mRefreshLayout.postDelayed(new PriceOffAutoRefreshRunnable(this), 150);
        } else {
            if (!isFirstLoad) {
                activity.showLoading("");
            }
            loadPriceOffList();
        }
    }

    public void initView() {
        mRecyclerView.setHasFixedSize(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new PriceOffPtrHandler(this));

        adapter = new PriceOffAdapter(activity);
        mRecyclerView.setAdapter(adapter);
        // Tapping the empty view retries the load through PriceOffRetryClickListener.
        mEmpty.getEmptyView()
              .setOnClickListener(new PriceOffRetryClickListener(this));
    }

    /**
     * listType selects which list the server returns. Results arrive in PriceOffListCallback,
     * which holds this view so it can update it.
     */
    final void loadPriceOffList() {
        ServiceFactory.create(MerchantFacade.class)
                      .queryPriceOffList(listType, new PriceOffListCallback(this));
    }
}
