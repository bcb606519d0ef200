package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;

import com.albetia.api.vo.Merchant;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;

/**
 * 提交成功：服务器返回的商家放在 "Merchant" 里带回并关闭页面；失败只关进度框，表单留着再试
 */
class MerchantSubmitCallback extends BaseCallback<BaseResult<Merchant>> {
    private MerchantActivity activity;

    MerchantSubmitCallback(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult<Merchant> result) {
        activity.dismissProgressDialog();
        Intent intent = new Intent();
        intent.putExtra("Merchant", result.getData());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailure() {
        activity.dismissProgressDialog();
    }
}
