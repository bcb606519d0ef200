/*
 * Pairs a User with a token string as one response; both start null, and nothing here links the
 * two.
 */
package com.albetia.api.response;

import com.albetia.api.vo.User;

public class UserResponse {
    private User user;
    private String token;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

}
