/*
 * Runs a repeating heartbeat on its own high-priority looper thread. Each run calls the callback,
 * then reposts itself after the delay the callback returns, or stops when that value is zero or
 * less. init must come before startHeartbeat, because it creates the thread and the Handler. The
 * Worker stored under the object lock marks the live chain, so a restart or stop lets any run
 * already in progress finish without rescheduling.
 */
package com.albetia.biz.service;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.albetia.common.util.LogUtil;

/**
 * 服务器心跳
 */
public class OrderHeartBeatService implements HeartbeatService {
    private Callback mCallback;
    private HandlerThread mHandlerThread;
    private Handler mHandler;
    /**
     * Written by each run on the looper thread; every delay after the first beat comes from this
     * value.
     */
    private long mNextSchedule; // 下次触发心跳的间隔
    private Worker mWorker;

    public OrderHeartBeatService() {
    }

    @Override
    public void init(Callback cb) {
        mCallback = cb;
        mHandlerThread = new HandlerThread("sendHeartBeatThread",
                Process.THREAD_PRIORITY_URGENT_DISPLAY);// 设置线程优先级
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
    }

    @Override
    public synchronized void startHeartbeat(long interval) {
        // 回收之前的自己来过的痕迹
        if (mWorker != null) {
            // Drops a pending repost of the old worker, so two chains never alternate. An old run
            // already executing exits through the identity check in run. The new worker is posted
            // at once, with no delay.
            mHandler.removeCallbacks(mWorker);
            mWorker = null;
        }
        mWorker = new Worker();
        mHandler.post(mWorker);
        LogUtil.biz_error("开启心跳线程");
    }
    @Override
    public synchronized void stopHeartbeat() {
        LogUtil.biz_error("停止心跳线程");
        mHandler.removeCallbacks(mWorker);
        mWorker = null;
    }
    /**
     * 心跳工作线程
     */
    private class Worker implements Runnable {

        @Override
        public void run() {
            // Called outside the lock, so start or stop can proceed while a slow call is under
            // way.
            mNextSchedule = mCallback.sendHeartbeat();
            LogUtil.biz_error("Worker 发送结束 mNextSchedule = " + mNextSchedule);
            synchronized (OrderHeartBeatService.this) {
                // A worker stopped or replaced during its call ends here.
                if (mWorker != this) {
                    return;
                }
                if (mNextSchedule <= 0) {
                    // Re-entering the synchronized stopHeartbeat from inside this block works
                    // because Java monitors are reentrant.
                    stopHeartbeat();
                } else {
                    mHandler.postDelayed(this, mNextSchedule);
                }
            }
        }
    }

}
