package com.albetia.commonui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * 跟随ViewPager的圆点指示器
 */
public class ClumsyIndicator extends CirclePageIndicator {

    public ClumsyIndicator(Context context) {
        super(context);
    }

    public ClumsyIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
