/*
 * A mutable holder for a push message or banner: an int type, title, content and url. It has only
 * plain getters and setters and no checks.
 */
package com.albetia.receiver;

/**
 * Description 推送消息体（也用作横幅数据）
 */
public class PushObject {
    /**
     * The meaning of each type value is decided by the code that reads it, not here.
     */
    private int type;
    private String title;
    private String content;
    private String url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
