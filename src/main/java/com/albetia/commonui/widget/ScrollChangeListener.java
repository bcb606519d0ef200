package com.albetia.commonui.widget;

/**
 * 滚动位置变化监听器
 */
public interface ScrollChangeListener {
    void onScrollChanged(int x, int y, int oldx, int oldy);
}
