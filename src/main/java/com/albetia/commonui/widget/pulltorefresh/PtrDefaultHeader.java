/*
 * A pull-to-refresh header that only passes the Context to PtrClassicDefaultHeader.
 */
package com.albetia.commonui.widget.pulltorefresh;

import android.content.Context;

import in.srain.cube.views.ptr.PtrClassicDefaultHeader;

/**
 * 下拉刷新默认头部（箭头、状态文字、上次更新时间）
 */
public class PtrDefaultHeader extends PtrClassicDefaultHeader {

    public PtrDefaultHeader(Context context) {
        super(context);
    }
}
