package com.albetia.common.util;

/**
 * 图片上传，即 UploadUtils：simpleUpload(path, ImageCallback, handler)
 */
public class PicHelper extends UploadUtils {
}
