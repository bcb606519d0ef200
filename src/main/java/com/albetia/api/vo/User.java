/*
 * Plain data holder for one user's profile: numeric id, mobile, nick and real names, head picture,
 * gender and city. Each field has a getter and setter and no checks.
 */
package com.albetia.api.vo;

/**
 * gender: 1 male, 2 female, 0 not set.
 */
public class User {
    /**
     * Primitive, so it reads 0 until setUid is called.
     */
    private long uid;
    private String mobile;
    private String nickName;
    private String realName;
    private String headPic;
    /**
     * The setter stores any int as given; nothing here limits the value to 0, 1 or 2.
     */
    private int gender;
    private String city;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

}
