package com.albetia.start;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * 宿主设置：Scroller 的滚动立即结束。宿主让主线程跑完消息时时钟不走，按时长滚动的 Scroller 永远到不了终点，
 * 下拉刷新（PtrFrameLayout 的 ScrollChecker 每帧重新 post 自己）就会让主线程一直忙下去；设备上时间在走，滚动会结束。
 */
@Implements(Scroller.class)
public class InstantScroller {
    @RealObject
    private Scroller real;

    @Implementation
    protected void startScroll(int startX, int startY, int dx, int dy, int duration) {
        reflector(ScrollerReflector.class, real).startScroll(startX, startY, dx, dy, 0);
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        void startScroll(int startX, int startY, int dx, int dy, int duration);
    }
}
