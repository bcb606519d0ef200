/*
 * Partial profile update whose four fields all start null, so a new instance changes nothing until
 * a setter is called.
 */
package com.albetia.api.request;

/**
 * Profile change. Fields left null are not sent, so the server keeps their old values.
 */
public class SetUserRequest {
    private String nickName;
    private String realName;
    private String headPic;
    /**
     * gender is an Integer, which lets it stay null and be left out; as an int it would default to
     * 0 and always carry a value.
     */
    private Integer gender;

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

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

}
