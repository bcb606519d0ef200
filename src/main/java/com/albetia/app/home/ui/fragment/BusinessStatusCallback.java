/*
 * Request callback for a business status change. On success the merchant from the result is
 * rebound on NewKitchenFragment. On failure nothing changes, so the page keeps showing the old
 * status.
 */
package com.albetia.app.home.ui.fragment;

import android.os.Handler;

import com.albetia.api.vo.Merchant;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;

/**
 * 营业状态修改成功后用返回的商户刷新页面
 */
class BusinessStatusCallback extends BaseCallback<BaseResult<Merchant>> {
    private final NewKitchenFragment fragment;

    BusinessStatusCallback(NewKitchenFragment fragment, Handler handler) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BaseResult<Merchant> result) {
        fragment.bindMerchant(result.getData());
    }

    @Override
    public void onFailure() {
    }
}
