/*
 * Fixes the camera output file capture.jpg in StorageUtils.getStorageDir(), resolved once when the
 * class loads.
 */
package com.albetia.common.util;

import android.net.Uri;

import java.io.File;

/**
 * 拍照时相机写入的固定位置
 */
public class ImageUris {
    public static final Uri CAPTURE_URI = Uri.fromFile(new File(StorageUtils.getStorageDir(), "capture.jpg"));
}
