package com.albetia.commonui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * PicView的网格布局
 */
public class PicGridLayoutManager extends GridLayoutManager {

    public PicGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
