package com.albetia.commonui.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * 防连击：间隔内的再次点击被丢弃。共用一个实例的所有控件共用这个间隔。
 */
public class DebouncedClickListener implements View.OnClickListener {

    private final View.OnClickListener target;
    private final long interval;
    private long nextClickTime;

    public DebouncedClickListener(View.OnClickListener target, long interval) {
        this.target = target;
        this.interval = interval;
    }

    @Override
    public void onClick(View v) {
        long now = SystemClock.uptimeMillis();
        if (now >= nextClickTime) {
            nextClickTime = now + interval;
            target.onClick(v);
        }
    }
}
