/* 替身（stand-in）：友盟自动更新 SDK 的检查结果回调。 */
package com.umeng.update;

public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
