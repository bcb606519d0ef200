/*
 * Static pass-through that sends url, ImageView and options to the Universal Image Loader
 * singleton, which loads and shows the image.
 */
package com.albetia.common.image;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 交给 Universal Image Loader 显示图片
 */
public class ImageLoader {
    public static void displayImage(String url, ImageView view, DisplayImageOptions options) {
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, view, options);
    }
}
