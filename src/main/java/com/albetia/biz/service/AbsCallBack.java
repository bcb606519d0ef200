/*
 * Callback contract: success delivers a T response, failure delivers an E error.
 */
package com.albetia.biz.service;

public interface AbsCallBack<T,E> {
    public void onSuccess(T response);
    public void onFail(E error);
}
