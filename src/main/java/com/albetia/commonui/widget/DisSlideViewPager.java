/*
 * ViewPager that ignores touch input: both touch hooks return false, so it never intercepts or
 * consumes a swipe, and the page only changes through calls such as setCurrentItem.
 */
package com.albetia.commonui.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 禁止滑动的ViewPager
 */
public class DisSlideViewPager extends ViewPager {

    public DisSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DisSlideViewPager(Context context) {
        super(context);
        init();
    }

    private void init() {
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }


}
