/*
 * Subclass of common.image.ImageLoader that adds display as a second name for displayImage, with
 * the same arguments.
 */
package com.albetia.common.util;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * 即 common.image.ImageLoader，display = displayImage
 */
public class ImageLoader extends com.albetia.common.image.ImageLoader {
    public static void display(String url, ImageView view, DisplayImageOptions options) {
        displayImage(url, view, options);
    }
}
