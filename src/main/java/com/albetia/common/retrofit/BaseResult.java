/*
 * Generic holder for the server envelope with plain getters and setters; isSuccess compares ret
 * with ResponseStatus.SUCCESS.
 */
package com.albetia.common.retrofit;

/**
 * The envelope of every server answer: {"ret":int,"msg":String,"data":...}. ret takes the codes
 * of ResponseStatus.
 */
public class BaseResult<T> {
    private int ret;
    private String msg;
    private T data;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        // Success depends only on ret; data may still be null.
        return ret == ResponseStatus.SUCCESS;
    }

}
