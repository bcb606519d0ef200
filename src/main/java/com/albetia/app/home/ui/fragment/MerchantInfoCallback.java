/*
 * Callback for loading the kitchen home. Either outcome closes the loading dialog first. On
 * success the MerchantResponse is bound to the fragment, and showNewVersionGuide is then posted to
 * the handler. Failure does nothing beyond closing the dialog.
 */
package com.albetia.app.home.ui.fragment;

import android.os.Handler;

import com.albetia.api.vo.MerchantResponse;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;

/**
 * 厨房首页数据加载完成：绑定数据，之后提示一次新版引导
 */
class MerchantInfoCallback extends BaseCallback<BaseResult<MerchantResponse>> {
    private final NewKitchenFragment fragment;
    private final Handler handler;

    MerchantInfoCallback(NewKitchenFragment fragment, Handler handler) {
        this.fragment = fragment;
        this.handler = handler;
    }

    @Override
    public void onSuccess(BaseResult<MerchantResponse> result) {
        fragment.hideLoading();
        fragment.bindKitchenData(result.getData());
        // 等数据画上去再弹引导
        handler.post(new Runnable() {
            @Override
            public void run() {
                fragment.showNewVersionGuide();
            }
        });
    }

    @Override
    public void onFailure() {
        // No retry or message here; the page stays as it was before loading.
        fragment.hideLoading();
    }
}
