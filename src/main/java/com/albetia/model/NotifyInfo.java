/*
 * Keeps, for each notification type constant, a running count and the latest Notification, both in
 * SparseArrays keyed by the type.
 */
package com.albetia.model;

import android.app.Notification;
import android.util.SparseArray;

/**
 * Description 消息通知信息
 */

public class NotifyInfo {
    public static final int TYPE_FEED = 2;
    public static final int TYPE_USER = 3;
    public static final int TYPE_ACTIVITY = 4;
    public static final int TYPE_LIKE = 5;
    public static final int TYPE_TAG = 6;
    public static final int TYPE_ADDON = 7;
    public static final int TYPE_PHOTO = 8;
    public static final int TYPE_URL = 9;
    public static final int TYPE_VACCINE = 10;

    private SparseArray<Notification> notifications = new SparseArray<>();
    private SparseArray<Integer> notifyCount = new SparseArray<>();

    /**
     * A missing key starts at 1; otherwise the stored count is incremented, so two calls for
     * TYPE_FEED give 2.
     */
    public void addNotifyCount(int type) {
        if (notifyCount.get(type) == null)
            notifyCount.put(type, 1);
        else
            notifyCount.put(type, notifyCount.get(type) + 1);
    }

    public int getNotifyCount(int type) {
        return notifyCount.get(type) == null ? 0 : notifyCount.get(type);
    }

    public Notification getNotification(int type) {
        return notifications.get(type);
    }

    public void setNotification(int type, Notification notification) {
        notifications.put(type, notification);
    }

    /**
     * The count is reset to 0 rather than removed, so getNotifyCount still returns 0, while the
     * stored Notification is dropped and getNotification returns null for that type.
     */
    public void clear(int type) {
        notifyCount.put(type, 0);
        notifications.remove(type);
    }
}
