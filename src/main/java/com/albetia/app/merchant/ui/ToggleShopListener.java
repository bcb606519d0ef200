/*
 * Toggles the shop's open state with one request. The status sent is the inverse of the current
 * getIsClosed value, and a progress indicator covers the call. The anonymous callback replaces
 * activity.merchant with the returned object and redraws the right button.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.vo.Merchant;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.ServiceFactory;

/**
 * 一键开店/关店：关着的店发 0（开店），开着的店发 1（关店）；
 * 成功后换上服务器返回的商家并刷新按钮文字
 */
class ToggleShopListener implements View.OnClickListener {
    private MerchantActivity activity;

    ToggleShopListener(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int status = activity.merchant.getIsClosed() ? 0 : 1;
        activity.showProgress("");
        ServiceFactory.create(MerchantFacade.class).setClosed(status, new BaseCallback<BaseResult<Merchant>>() {
            @Override
            public void onSuccess(BaseResult<Merchant> result) {
                activity.dismissProgressDialog();
                // A success without data keeps the old merchant and button text, so the label
                // never shows a state the server did not return.
                if (result.getData() != null) {
                    activity.merchant = result.getData();
                    activity.refreshRightButton();
                }
            }

            @Override
            public void onFailure() {
                activity.dismissProgressDialog();
            }
        });
    }
}
