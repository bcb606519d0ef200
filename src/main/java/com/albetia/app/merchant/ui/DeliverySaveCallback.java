/*
 * Request callback for saving delivery settings. Either outcome first closes the progress dialog.
 * On success the returned merchant goes back to the caller with RESULT_OK and the activity
 * finishes, while failure leaves the page open for another try.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;

import com.albetia.api.vo.Merchant;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;

/**
 * 保存成功后把服务器返回的商家带回 "Merchant" 并关闭页面；失败只关进度框
 */
class DeliverySaveCallback extends BaseCallback<BaseResult<Merchant>> {
    private BaseActivity activity;

    DeliverySaveCallback(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BaseResult<Merchant> result) {
        activity.dismissProgressDialog();
        Intent intent = new Intent();
        // The merchant comes from the server reply, not from the values entered on the page.
        intent.putExtra("Merchant", result.getData());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public void onFailure() {
        activity.dismissProgressDialog();
    }
}
