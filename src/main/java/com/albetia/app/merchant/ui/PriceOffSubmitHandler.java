/*
 * Shared reply handler for both adding and disabling a rule. The progress dialog is dismissed
 * first in either case. Only success sets RESULT_OK before finishPage, so the calling page learns
 * that something changed; a failure leaves the detail page open for another try.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;

import com.albetia.api.vo.PriceOffRule;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;

/**
 * 新建或使活动失效的结果：成功则返回 RESULT_OK 并关闭页面，失败只关进度框
 */
class PriceOffSubmitHandler extends BaseCallback<BaseResult<PriceOffRule>> {
    private PriceOffDetailActivity activity;

    PriceOffSubmitHandler(PriceOffDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult<PriceOffRule> result) {
        activity.dismissProgressDialog();
        activity.setResult(Activity.RESULT_OK);
        activity.finishPage();
    }

    @Override
    public void onFailure() {
        activity.dismissProgressDialog();
    }
}
