/*
 * Creates a service interface instance by delegating to RetrofitUtil.getService.
 */
package com.albetia.common.retrofit;

/**
 * 即 RetrofitUtil.getService
 */
public class ServiceFactory {
    public static <T> T create(Class<T> service) {
        return RetrofitUtil.getService(service);
    }
}
