/*
 * Hands over the RecyclerView holder whose drag should start now.
 */
package com.albetia.common.listener;

import android.support.v7.widget.RecyclerView;

/**
 * 列表项开始拖动时回调
 */
public interface OnStartDragListener {
    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
