/*
 * Credentials payload made of a mobile number, a password and a verification code, all strings
 * with no checks or formatting applied.
 */
package com.albetia.api.request;

/**
 * Registration and password change. certCode is the SMS or voice code.
 */
public class UserRequest {
    private String mobile;
    private String password;
    /**
     * certCode is a String, so a code with leading zeros keeps them.
     */
    private String certCode;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCertCode() {
        return certCode;
    }

    public void setCertCode(String certCode) {
        this.certCode = certCode;
    }

}
