package com.albetia.start;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * 宿主设置：TabHost 用 Android 自己的代码。Robolectric 自带的 TabHost 影子在切到当前页时也回调监听器，
 * 与设备不同（设备上只有页变了才回调），会让 HomeTabActivity 无限递归。
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    /** TabHost.TabSpec 同样用 Android 自己的代码 */
    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
