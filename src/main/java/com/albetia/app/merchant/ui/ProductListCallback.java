/*
 * Handles the merchant-with-products response for the product list screen. finishLoading closes
 * the refresh header and the progress dialog in both branches.
 */
package com.albetia.app.merchant.ui;

import com.albetia.api.vo.MerchantResponse;
import com.albetia.common.basic.ActivityResponsable;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;

/**
 * 商家与菜品的结果：菜品填入列表，没有菜品时显示空页；都要收起下拉和进度框
 */
class ProductListCallback extends BaseCallback<BaseResult<MerchantResponse>> {
    private ProductListActivity activity;
    private ActivityResponsable pageHelper;

    ProductListCallback(ProductListActivity activity, ActivityResponsable pageHelper) {
        this.activity = activity;
        this.pageHelper = pageHelper;
    }

    @Override
    public void onSuccess(BaseResult<MerchantResponse> result) {
        finishLoading();
        // A null data object becomes a null product list instead of throwing, and the empty check
        // below then relies on the adapter's count.
        activity.adapter.setProducts(result.getData() == null ? null : result.getData().getProducts());
        if (activity.adapter.getCount() == 0) {
            activity.mEmptyLayout.showEmpty();
        } else {
            activity.mEmptyLayout.showContent();
        }
    }

    @Override
    public void onFailure() {
        finishLoading();
        // On failure, a list that already has rows stays on screen. The error view replaces it
        // only when the count is 0, for example when the first load fails.
        if (activity.adapter.getCount() == 0) {
            activity.mEmptyLayout.showError();
        }
    }

    private void finishLoading() {
        activity.mRefreshLayout.refreshComplete();
        pageHelper.dismissProgressDialog();
    }
}
