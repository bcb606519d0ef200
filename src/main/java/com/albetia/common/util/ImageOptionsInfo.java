/*
 * Supplies Universal Image Loader display options for head images and product images, each built
 * once on first request and then reused; both share one recipe that differs only in the
 * placeholder drawable.
 */
package com.albetia.common.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.albetia.app.R;

public class ImageOptionsInfo {
    private static DisplayImageOptions headOptions;
    private static DisplayImageOptions productOptions;


    public static DisplayImageOptions getHeadOptions(){
        return headOptions != null ? headOptions : (headOptions = getOptions(R.drawable.default_head));
    }

    public static DisplayImageOptions getProductOptions(){
        return productOptions != null ? productOptions : (productOptions = getOptions(R.drawable.default_product));
    }

    /**
     * Uses one drawable for the loading, failure and empty-URI states, and turns on memory and
     * disk caching; each call builds a new object, which the getters store.
     */
    private static DisplayImageOptions getOptions(int resId){
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnLoading(resId) // 设置图片在下载期间显示的图片
                .showImageOnFail(resId) // 设置图片加载/解码过程中错误时候显示的图片
                .showImageForEmptyUri(resId) // 设置图片Uri为空或是错误的时候显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .imageScaleType(ImageScaleType.EXACTLY) // 按目标尺寸精确缩小图片
                .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .build();
        return options;
    }

}
