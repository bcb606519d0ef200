/*
 * Thread that uploads one image path with picHelper.simpleUpload, handing it picCallback and
 * uiHandler. Create a new task for each picture, because a Thread can be started only once.
 */
package com.albetia.app.merchant.ui;

/**
 * 在新线程里上传图片，结果经 uiHandler 交给 picCallback
 */
class PicUploadTask extends Thread {
    private MerchantActivity activity;
    private String path;

    PicUploadTask(MerchantActivity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void run() {
        activity.picHelper.simpleUpload(path, activity.picCallback, activity.uiHandler);
    }
}
