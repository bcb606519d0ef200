package com.albetia.common.util;

/**
 * 图片上传结果回调，与 UploadUtils.UploadCallback 相同：onSuccess(url) / onFail()
 */
public interface ImageCallback extends UploadUtils.UploadCallback {
}
