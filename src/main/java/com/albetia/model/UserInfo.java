/*
 * The logged-in user: User fields plus a token, saved as one fastjson string in preferences.
 * setupToken and setUser change the object and then call persistence. setToken does not save, so
 * it can be used when the string is read back without writing it again. logout writes an empty
 * string instead of JSON.
 */
package com.albetia.model;

import com.alibaba.fastjson.JSON;
import com.albetia.api.vo.User;
import com.albetia.app.YamiConsts;
import com.albetia.common.basic.BaseApplication;
import com.albetia.common.util.DataUtils;

/**
 * 登录用户：用户资料加上 token，每次改动都保存在 YamiConsts.DATA_USER_INFO 下（App.getUserInfo 从那里读）
 */
public class UserInfo extends User {
    private String token;

    public String getToken() {
        return token;
    }

    /** 供 fastjson 读回，不保存 */
    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Use this one after login; it writes the whole object, token included, at once.
     */
    public void setupToken(String token) {
        this.token = token;
        persistence();
    }

    public void setUser(User user) {
        // Copies only these seven fields; any other User field keeps its current value before the
        // object is saved.
        setUid(user.getUid());
        setMobile(user.getMobile());
        setNickName(user.getNickName());
        setRealName(user.getRealName());
        setHeadPic(user.getHeadPic());
        setGender(user.getGender());
        setCity(user.getCity());
        persistence();
    }

    /** 清除本地保存的登录用户 */
    public void logout() {
        // Only the token is cleared in memory; the profile fields stay on this object, while the
        // saved copy becomes empty.
        token = null;
        DataUtils.setStringPreferences(BaseApplication.getApp(), YamiConsts.DATA_USER_INFO, "");
    }

    /**
     * 用户信息持久化
     */
    public void persistence() {
        // Serializes through the getters, so the token goes out with the User fields and
        // overwrites the previous saved string.
        DataUtils.setStringPreferences(BaseApplication.getApp(), YamiConsts.DATA_USER_INFO, JSON.toJSONString(this));
    }
}
