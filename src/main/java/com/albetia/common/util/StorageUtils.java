package com.albetia.common.util;

import java.io.File;

/**
 * 图片暂存目录，与 FileUtils.getPhotoTempPath() 相同
 */
public class StorageUtils {
    public static File getStorageDir() {
        return new File(FileUtils.getInst().getPhotoTempPath());
    }
}
