/*
 * Result of moving a product to the recycle bin. On success it shows a toast and reloads the whole
 * list through loadProducts instead of removing a single row locally.
 */
package com.albetia.app.merchant.ui;

import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;

/**
 * 删除（放入回收站）成功后提示并重新加载列表；失败时列表不变
 */
class RemoveProductCallback extends BaseCallback<BaseResult<String>> {
    private ProductListActivity activity;

    RemoveProductCallback(ProductListActivity activity, int position, long productId) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult<String> result) {
        activity.showToast("删除成功\n可在回收站恢复菜品");
        activity.loadProducts();
    }

    @Override
    public void onFailure() {
    }
}
