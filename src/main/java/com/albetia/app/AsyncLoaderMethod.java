/*
 * Base class for loading data off the main thread. Subclasses implement getAsyncData; callers may
 * call setParam, then call execute with a key, a Handler and a callback. execute starts one worker
 * thread per key and ignores the call while a live thread is still registered under that key. The
 * worker posts onSuccess with a non-null result, or onFail when the result is null or getAsyncData
 * threw. It posts to the Handler's thread, then removes itself from the map.
 */
package com.albetia.app;

import android.os.Handler;

import com.albetia.common.LogCatLog;
import com.albetia.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public abstract class AsyncLoaderMethod<P, S> {

    public interface AsyncLoaderCallback<S> {

        void onSuccess(S data);

        void onFail();
    }

    /**
     * "default" is used until a non-blank key arrives. A blank key reuses the last non-blank one:
     * execute("a") then execute("  ") both run under "a".
     */
    private String key = "default";

    private boolean canExecute = true;

    private P[] param;

    /**
     * Running threads by key; an entry is removed by its own thread once the result has been
     * posted.
     */
    private Map<String, Thread> executablePoll = new HashMap<String, Thread>();

    /**
     * 设置执行参数
     *
     * @param param
     */
    public void setParam(P... param) {
        this.param = param;
    }

    /**
     * 获取执行参数
     */
    public P[] getParam() {
        return param;
    }

    /**
     * 异步执行当前方法
     *
     * @param callback 回调函数
     */
    public synchronized void execute(String paramKey, final Handler handler, final AsyncLoaderCallback<S> callback) {

        if (StringUtils.isNotBlank(paramKey)) {
            this.key = paramKey.trim();
        }
        // Captured now because a later execute can change key before this thread removes its
        // entry.
        final String runKey = key;
        // A key may run when nothing is registered or its thread has died, e.g. a second
        // execute("list") while the first "list" load is alive does nothing.
        canExecute = executablePoll.get(key) == null || executablePoll.get(key).isAlive() == false;

        if (canExecute) {
            Thread executable = new Thread() {
                @Override
                public void run() {
                    synchronized (AsyncLoaderMethod.this) {
                        canExecute = false;
                    }

                    S result = null;
                    // Exceptions from getAsyncData are logged and turned into a null result, so
                    // the caller sees onFail.
                    try {
                        result = getAsyncData();
                    } catch (Exception e) {
                        LogCatLog.e("AsyncLoaderMethod", e);
                    }

                    // Without both a handler and a callback, the result is computed and discarded.
                    if (handler != null && callback != null) {
                        final S _result = result;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (_result != null) {
                                    callback.onSuccess(_result);
                                } else {
                                    callback.onFail();
                                }
                            }
                        });
                    }
                    // The removal is done under the same monitor that execute uses to read the
                    // map.
                    synchronized (AsyncLoaderMethod.this) {
                        executablePoll.remove(runKey);
                        canExecute = true;
                    }
                }
            };
            executablePoll.put(key, executable);
            executable.start();
        }
    }

    protected abstract S getAsyncData();

}
