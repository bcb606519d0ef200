package com.albetia.biz.service;

public interface HeartbeatService {
    /**
     * Implemented by the caller; its return value decides whether the next heartbeat runs and
     * after what delay.
     */
    public interface Callback {
        /**
         * 发送服务并解析返回的数值
         *
         * @return 下次心跳的间隔，如果返回值小于等于零则停止心跳
         */
        long sendHeartbeat();
    }

    /**
     * 初始化
     *
     * @param cb 结果回调
     */
    public void init(Callback cb);

    /**
     * 开启心跳线程，心跳会一直进行直到调用stopHeartbeat或回调返回值小于等于零为止
     *
     * @param interval 心跳间隔
     */
    public void startHeartbeat(long interval);

    /**
     * 停止心跳
     */
    public void stopHeartbeat();
}
