package com.albetia.start;

import android.os.SystemClock;
import android.view.animation.AnimationUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * 宿主设置：动画的钟每读一次至少走 1 毫秒。Robolectric 的钟在执行同一时刻的消息时不走，
 * 靠 post 自己重排、等 Scroller 时间到的滚动（下拉刷新 PtrFrameLayout 的 ScrollChecker）就永远转下去；设备上时间在走。
 */
@Implements(AnimationUtils.class)
public class TickingAnimationClock {
    private static long last;

    @Implementation
    protected static long currentAnimationTimeMillis() {
        last = Math.max(SystemClock.uptimeMillis(), last + 1);
        return last;
    }

    @Resetter
    public static void reset() {
        last = 0;
    }
}
