/*
 * A message shown to the user, made of a title, a body, a numeric type and a creation date.
 */
package com.albetia.api.vo;

import java.util.Date;

/**
 * type 2 is a coupon notice; any other type is a plain one.
 */
public class Notice {
    private String title;
    private String content;
    /**
     * type is a primitive int, so a notice whose type was never set has type 0 and falls in the
     * plain case.
     */
    private int type;
    private Date createDate;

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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Date getCreateDate() {
        return createDate;
    }

    public void setCreateDate(Date createDate) {
        this.createDate = createDate;
    }

}
