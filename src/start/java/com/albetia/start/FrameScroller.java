/*
 * A Robolectric shadow for Scroller that moves the system clock forward 16 ms every time an
 * unfinished scroll is asked for its next offset. It then runs Scroller's own computeScrollOffset,
 * which reads that clock, so each call moves the scroll one frame closer to its end. After about
 * duration divided by 16 calls the scroll finishes.
 */
package com.albetia.start;

import android.widget.Scroller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.time.Duration;

import static org.robolectric.util.reflector.Reflector.reflector;

/**
 * 宿主设置：Scroller 的动画一帧一帧地走时间。设备上两次 computeScrollOffset 之间隔着一帧（约 16 毫秒）；
 * Robolectric 的主线程时钟在一次 idle 里不走，下拉刷新（PtrFrameLayout 用 post 逐帧推进的滚动）就永远停不下来。
 */
@Implements(Scroller.class)
public class FrameScroller {
    @RealObject
    private Scroller real;

    @Implementation
    protected boolean computeScrollOffset() {
        // A finished scroller does not move the clock, so idle polls of a scroll that has stopped
        // leave time alone.
        if (!real.isFinished()) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        }
        // Calling through the @Direct reflector runs the real Scroller code instead of coming back
        // into this shadow, which would recurse forever.
        return reflector(ScrollerReflector.class, real).computeScrollOffset();
    }

    @ForType(Scroller.class)
    interface ScrollerReflector {
        @Direct
        boolean computeScrollOffset();
    }
}
