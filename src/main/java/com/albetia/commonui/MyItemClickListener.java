package com.albetia.commonui;

import android.view.View;

/**
 * ***********************************************************************************
 * Description 列表点击事件监听器
 */

public interface MyItemClickListener
{
    /**
     * 点击监听器
     */
    public void onItemClick(View view, int position);
}
