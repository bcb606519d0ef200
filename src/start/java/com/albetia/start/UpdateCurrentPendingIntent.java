/*
 * Replaces Robolectric's PendingIntent.getActivity. It builds the pending intent through the stock
 * shadow. When FLAG_UPDATE_CURRENT is set, it then swaps the saved intent's extras for the new
 * intent's, so a notification carries only the latest extras.
 */
package com.albetia.start;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPendingIntent;

import static org.robolectric.Shadows.shadowOf;

/**
 * 宿主设置：FLAG_UPDATE_CURRENT 像设备上那样用新 Intent 的 extras 换掉旧的。Robolectric 自带的影子
 * 只清掉 extras 的副本再并入新的，上一条推送的 extras 会留在通知里。
 */
@Implements(PendingIntent.class)
public class UpdateCurrentPendingIntent extends ShadowPendingIntent {

    @Implementation
    protected static PendingIntent getActivity(Context context, int requestCode, Intent intent, int flags) {
        PendingIntent pending = ShadowPendingIntent.getActivity(context, requestCode, intent, flags);
        // Without the flag, the saved intent is returned exactly as the stock shadow left it.
        if ((flags & PendingIntent.FLAG_UPDATE_CURRENT) != 0) {
            shadowOf(pending).getSavedIntent().replaceExtras(intent);
        }
        return pending;
    }
}
