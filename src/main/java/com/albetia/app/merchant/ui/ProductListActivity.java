/*
 * Shows the merchant's products in a ListView with a header holding two sort entry points,
 * pull-to-refresh and an empty layout. Products are fetched from the merchant service on every
 * onStart, so the list is reloaded whenever the activity becomes visible again. As the adapter's
 * ProductActionListener, it opens ProductActivity for editing. On delete it plays a fly animation
 * between the item and the delete button while the remove request runs.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.InjectView;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.home.ui.adapter.ProductActionListener;
import com.albetia.app.home.ui.adapter.ProductListAdapter;
import com.albetia.app.home.util.BusinessStatusDialog;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.ServiceFactory;
import com.albetia.commonui.widget.EmptyLayout;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

public class ProductListActivity extends BaseActivity implements ProductActionListener {
    @InjectView(R.id.list_view) ListView mListView;
    @InjectView(R.id.refresh_layout) PtrDefaultFrameLayout mRefreshLayout;
    @InjectView(R.id.window_base) RelativeLayout mWindowBase;
    @InjectView(R.id.empty_layout) EmptyLayout mEmptyLayout;
    ProductListAdapter adapter;
    private View headerFirstView;
    private View headerSecondView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.page_product_list);
        initViews();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, not only after creation, so returning from the edit screen fetches
        // the list again.
        loadProducts();
    }

    private void initViews() {
        // Inflated with the list as parent but not attached, so it gets the list's layout params.
        // addHeaderView is called before setAdapter, which older platform versions require.
        View headerView = LayoutInflater.from(this).inflate(R.layout.product_list_header, mListView, false);
        headerFirstView = headerView.findViewById(R.id.sort_first_product);
        headerSecondView = headerView.findViewById(R.id.sort_second_product);

        mListView.addHeaderView(headerView);
        adapter = new ProductListAdapter(this, this);
        mListView.setAdapter(adapter);

        // The title bar's right button and the two header entries each get their own listener
        // class holding this activity.
        titleBar.setRightBtnOnclickListener(new ProductListRightButtonListener(this));

        View.OnClickListener headerBtnListener = new ProductListHeaderClickListener(this);
        headerFirstView.setOnClickListener(headerBtnListener);
        headerSecondView.setOnClickListener(headerBtnListener);

        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new ProductListPtrHandler(this));
    }

    final void loadProducts() {
        // Passes the base class's pageHelper to the callback along with this activity.
        ServiceFactory.create(MerchantFacade.class).getMerchantAndProduct(new ProductListCallback(this, pageHelper));
    }

    @Override
    public void onEditProduct(int position, Product product) {
        Intent intent = new Intent(this, ProductActivity.class);
        intent.putExtra("Product", product);
        intent.putExtra("Edit_Position", position);
        // Request code 11, with the product and its list position as extras.
        startActivityForResult(intent, 11);
    }

    @Override
    public void onDeleteProduct(int position, final long productId, int[] topRightLoc) {
        // The animation starts at once, without waiting for the server. RemoveProductCallback
        // receives the position and id of the product being removed.
        animateDelete(topRightLoc);
        ServiceFactory.create(MerchantFacade.class).removeProduct(productId, new RemoveProductCallback(this, position, productId));
    }

    private void animateDelete(int[] topRightLoc) {
        View deleteBtn = findViewById(R.id.sort_then_delete_button);
        int[] deleteBtnLoc = new int[2];
        deleteBtn.getLocationInWindow(deleteBtnLoc);
        int srcPoint[] = new int[2];
        // Centre of the delete button relative to topRightLoc. For a button at window position
        // (600, 100) sized 80 by 40, with topRightLoc (500, 300), srcPoint is (600+40-500,
        // 100+20-300) = (140, -180).
        srcPoint[0] = deleteBtnLoc[0] + deleteBtn.getWidth() / 2 - topRightLoc[0];
        srcPoint[1] = deleteBtnLoc[1] + deleteBtn.getHeight() / 2 - topRightLoc[1];
        BusinessStatusDialog.playFlyAnimation(topRightLoc, srcPoint, mWindowBase);
    }
}
