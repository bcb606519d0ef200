/*
 * One review or reply tied to an order, carrying the author's nickname and head picture alongside
 * the text, a star rating and a publish date.
 */
package com.albetia.api.vo;

import java.util.Date;

/**
 * A reply is a Comment whose cid is the id of the comment it answers; top-level comments have a
 * null cid.
 */
public class Comment {
    /**
     * All ids are Long wrappers, so a missing id is null rather than 0; when matching a reply's
     * cid to another comment's id, use equals, because == on Long compares objects and only holds
     * reliably for small cached values.
     */
    private Long id;
    private Long cid;
    private Long orderId;
    private String nickName;
    private String headPic;
    private String content;
    /**
     * star is an Integer with no range check and may be null; unbox it only after checking.
     */
    private Integer star;
    /**
     * publishDate is stored and returned by reference, so changing a returned Date changes this
     * comment's date too.
     */
    private Date publishDate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCid() {
        return cid;
    }

    public void setCid(Long cid) {
        this.cid = cid;
    }

    public Long getOrderId() {
        return orderId;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getStar() {
        return star;
    }

    public void setStar(Integer star) {
        this.star = star;
    }

    public Date getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Date publishDate) {
        this.publishDate = publishDate;
    }

}
