package com.albetia.common.retrofit;

/**
 * the status code of response
 */
public class ResponseStatus {

    /**
     * other error
     */
    public static final int ERROR = 0;

    /**
     * success
     */
    public static final int SUCCESS = 1;

    /**
     * success when delete
     */
    public static final int DELETE_OK = 2;

    /**
     * token error
     */
    public static final int TOKEN_EXPIRED = 3;

    /**
     * normal alert
     */
    public static final int ALERT = 4;
}
