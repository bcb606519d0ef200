/*
 * Returns ImageOptionsInfo's product options as the default Universal Image Loader display
 * options.
 */
package com.albetia.common.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.albetia.common.util.ImageOptionsInfo;

/**
 * Universal Image Loader 的显示选项
 */
public class DisplayOptions {
    public static DisplayImageOptions defaultOptions() {
        return ImageOptionsInfo.getProductOptions();
    }
}
