package com.albetia.common.util;

import com.albetia.common.retrofit.RetrofitUtil;

/**
 * 即 RetrofitUtil.getService
 */
public class RPCUtil {
    public static <T> T getRpcProxy(Class<T> service) {
        return RetrofitUtil.getService(service);
    }
}
