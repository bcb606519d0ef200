/*
 * Lets the user reorder products by dragging and submit the new order. The product cards arrive as
 * a parcelable list extra sent by start. initViews shows the empty layout for a null or empty
 * list, builds the adapter with this activity as its OnStartDragListener, and attaches an
 * ItemTouchHelper. The title bar's right button triggers submitSort, which sends the adapter's
 * sorted ids to the server.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

import butterknife.InjectView;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.app.R;
import com.albetia.app.merchant.ui.adapter.ProductSortAdapter;
import com.albetia.app.merchant.ui.model.ProductCard;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.listener.OnStartDragListener;
import com.albetia.common.retrofit.ServiceFactory;
import com.albetia.commonui.widget.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

public class ProductSortActivity extends BaseActivity implements OnStartDragListener {
    @InjectView(R.id.recycler_view) RecyclerView mRecyclerView;
    @InjectView(R.id.empty_layout) EmptyLayout mEmptyLayout;
    ProductSortAdapter adapter;
    private List<ProductCard> products;
    private ItemTouchHelper touchHelper;

    /**
     * Uses startActivity, so no result comes back to the caller.
     */
    public static void start(Activity activity, ArrayList<ProductCard> productCards) {
        Intent intent = new Intent(activity, ProductSortActivity.class);
        intent.putParcelableArrayListExtra("List", productCards);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_product_sort);

        products = getIntent().getParcelableArrayListExtra("List");

        initViews();
    }

    private void initViews() {
        // The adapter is still created with a null or empty list, so the recycler and touch helper
        // are set up in every case.
        if (products == null || products.size() == 0) {
            mEmptyLayout.getEmptyView().setText("没有可以排序的菜品");
            mEmptyLayout.showEmpty();
        } else {
            mEmptyLayout.showContent();
        }

        adapter = new ProductSortAdapter(this, this, products);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Kept in a field because onStartDrag needs it. It is attached here, before any drag can
        // start.
        touchHelper = new ItemTouchHelper(new ProductSortTouchCallback(this, adapter));
        touchHelper.attachToRecyclerView(mRecyclerView);
        titleBar.setRightBtnOnclickListener(new ProductSortSubmitClickListener(this));
    }

    final void submitSort() {
        // The loading indicator is shown before the request so that it is visible while the
        // request is in flight. SortProductCallback handles the reply.
        showLoading("");
        ServiceFactory.create(MerchantFacade.class).sortProduct(adapter.getSortedIds(), new SortProductCallback(this));
    }

    /**
     * 在拖拽开始的时候启动
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // Forwards the row to the ItemTouchHelper created in initViews, so this must not run
        // before initViews.
        touchHelper.startDrag(holder);
    }
}
