/*
 * A ProgressBar subclass that adds nothing beyond the two standard view constructors, so layouts
 * can name it as its own tag.
 */
package com.albetia.commonui.widget.googleprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 加载中的转圈进度条
 */
public class GoogleProgressBar extends ProgressBar {

    public GoogleProgressBar(Context context) {
        super(context);
    }

    public GoogleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
