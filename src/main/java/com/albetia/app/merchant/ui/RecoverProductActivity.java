/*
 * Lists products that were removed earlier and lets the user pick some to recover, then hands the
 * picks back to KitchenFragment. Pull-to-refresh is wired first, then an automatic refresh 150 ms
 * after creation loads the removed products. Leaving the screen returns the adapter's chosen
 * products under "Recover_Product" with RESULT_OK, and sets no result if none were chosen.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import butterknife.InjectView;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.vo.MerchantResponse;
import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.home.ui.adapter.RecoverProductAdapter;
import com.albetia.app.home.ui.fragment.KitchenFragment;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.commonui.widget.pulltorefresh.PtrDefaultFrameLayout;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class RecoverProductActivity extends BaseActivity {

    @InjectView(R.id.refresh)
    PtrDefaultFrameLayout mRefreshLayout;
    @InjectView(R.id.list_view)
    ListView mListView;
    private RecoverProductAdapter mAdapter;
    private List<Product> products = new ArrayList<>();

    /**
     * Because it is started from the fragment with RECOVER_PRODUCT, the result goes back to that
     * fragment.
     */
    public static void startActivity(KitchenFragment fragment) {
        Intent i = new Intent(fragment.getActivity(), RecoverProductActivity.class);
        fragment.startActivityForResult(i, KitchenFragment.RECOVER_PRODUCT);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_product);
        // initEvent runs first so the refresh handler is in place before initData's auto refresh
        // fires.
        initEvent();
        initData();
    }

    private void initEvent() {
        mRefreshLayout.setLastUpdateTimeRelateObject(this);
        mRefreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                loadData();
            }
        });
        titleBar.setLeftBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void initData() {
        mAdapter = new RecoverProductAdapter(this, products);
        mListView.setAdapter(mAdapter);
        // The 150 ms delay lets the layout settle first. The refresh this starts reaches loadData
        // through the handler set in initEvent.
        mRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh(true);
            }
        }, 150);
    }

    private void loadData() {
        RetrofitUtil.getService(MerchantFacade.class).queryRemovedProducts(new BaseCallback<BaseResult<MerchantResponse>>() {
            @Override
            public void onSuccess(BaseResult<MerchantResponse> result) {
                // refreshComplete is called on both outcomes, so the refresh header closes even
                // when the request fails.
                mRefreshLayout.refreshComplete();
                // The list is refilled in place rather than replaced, because this same object was
                // given to the adapter.
                products.clear();
                products.addAll(result.getData().getProducts());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                mRefreshLayout.refreshComplete();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The title-bar back button also calls this method, so both exits return the chosen
        // products.
        ArrayList<Product> recover = mAdapter.getRecover();
        if (recover != null && recover.size() != 0) {
            Intent i = new Intent();
            i.putParcelableArrayListExtra("Recover_Product", recover);
            setResult(RESULT_OK, i);
        }
        super.onBackPressed();
    }
}
