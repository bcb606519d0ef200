/*
 * Handles the reply to a sort submission. The progress dialog is closed first in both cases. Only
 * success shows the toast and finishes the page, so after a failure the dragged order stays on
 * screen for another submit.
 */
package com.albetia.app.merchant.ui;

import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;

/**
 * 排序提交成功后提示并关闭页面，失败只关进度框
 */
class SortProductCallback extends BaseCallback<BaseResult<String>> {
    private ProductSortActivity activity;

    SortProductCallback(ProductSortActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult<String> result) {
        activity.dismissProgressDialog();
        activity.showToast("排序成功");
        activity.finish();
    }

    @Override
    public void onFailure() {
        activity.dismissProgressDialog();
    }
}
