/*
 * Lazily created singleton whose only member is getInst.
 */
package com.albetia.app;

public class AsyncAccessService {

    private static AsyncAccessService mInstance = null;

    /**
     * 获取单例
     */
    public static AsyncAccessService getInst() {
        // The outer check skips locking once created; the inner one stops two threads that both
        // saw null from making two instances.
        if (mInstance == null) {
            synchronized (AsyncAccessService.class) {
                if (mInstance == null) {
                    mInstance = new AsyncAccessService();
                }
            }
        }
        return mInstance;
    }


    private AsyncAccessService() {

    }

}
