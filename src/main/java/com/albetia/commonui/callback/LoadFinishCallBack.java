/*
 * Callback with no arguments, invoked to signal that a load has completed.
 */
package com.albetia.commonui.callback;

/**
 * Description 加载完成的回调接口
 */
public interface LoadFinishCallBack
{
    public void loadFinish();
}
