/*
 * Plain data holder for a push registration, with one getter and setter per field and no other
 * behaviour or checks.
 */
package com.albetia.api.request;

/**
 * Device registration for push: the push client id and the app install it belongs to.
 */
public class Device {
    /**
     * All four fields start null, and an empty or null value passes through unchanged to whatever
     * reads it.
     */
    private String channel;
    private String deviceToken;
    private String uid;
    private String uuid;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

}
