package com.albetia.commonui.widget;

import android.view.View;

/**
 * 限制点击频率，同DebouncedClickListener
 */
public class GlobalLimitClickOnClickListener extends DebouncedClickListener {

    public GlobalLimitClickOnClickListener(View.OnClickListener target, int interval) {
        super(target, interval);
    }
}
