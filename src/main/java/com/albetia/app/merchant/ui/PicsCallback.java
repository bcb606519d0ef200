/*
 * Receives upload results for PicUploadTask. Both outcomes close the progress dialog first; on
 * success the returned url is appended to picAdapter.
 */
package com.albetia.app.merchant.ui;

import com.albetia.common.util.ImageCallback;

/**
 * 图片上传结果：成功把地址加进图片列表，失败只关进度框
 */
class PicsCallback implements ImageCallback {
    private MerchantActivity activity;

    PicsCallback(MerchantActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String url) {
        activity.dismissProgressDialog();
        activity.picAdapter.addPicture(url);
    }

    @Override
    public void onFail() {
        activity.dismissProgressDialog();
    }
}
