/*
 * A platform announcement given as a title, a url string to open and a creation date; the url is
 * stored unchecked and may be null.
 */
package com.albetia.api.vo;

import java.util.Date;

public class PlatformBulletin {
    private String title;
    private String url;
    private Date createDate;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

}
