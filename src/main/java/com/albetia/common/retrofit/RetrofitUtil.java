/*
 * Holds one shared Retrofit RestAdapter and hands out service proxies from it. getService builds
 * the adapter on first use against the endpoint from DebugSwitch, and setEndpoint replaces it with
 * one for the given URL with basic logging. Both adapters share the interceptor and the fastjson
 * converter, so every request carries the fixed cookie and, when the user has a token, an auth
 * header.
 */
package com.albetia.common.retrofit;

import com.albetia.app.App;
import com.albetia.app.DebugSwitch;
import com.albetia.common.DeviceInfo;
import com.albetia.common.util.VersionUtil;

import retrofit.RequestInterceptor;
import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;

public class RetrofitUtil {

    private static RestAdapter mRestAdapter;

    /**
     * Built once, when the class is initialized, so the client id and version name are read at
     * that point and not per request.
     */
    private static final String COOKIE = "device=" + "Android" +
            "&uuid=" + DeviceInfo.getInstance().getClientId() +
            "&bundleId=com.albetia.app" +
            "&version=" + VersionUtil.getVersionName();

    private static RequestInterceptor mInterceptor = new RequestInterceptor() {
        @Override
        public void intercept(RequestFacade request) {
            request.addHeader("Cookie", COOKIE);
            if (App.getApp().getUserInfo().getToken() != null) {
                request.addHeader("X-Auth-Token", App.getApp().getUserInfo().getToken());
            }
        }
    };

    private static void init() {

        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setClient(new UrlConnectionClient())
                .setEndpoint(DebugSwitch.getApi(App.getApp()))
                .setRequestInterceptor(mInterceptor)
                .setConverter(new FastjsonConverter());

        mRestAdapter = builder.build();
    }

    public static void setEndpoint(String endPoint) {
        RestAdapter.Builder builder = new RestAdapter.Builder()
                .setClient(new UrlConnectionClient())
                .setEndpoint(endPoint)
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setRequestInterceptor(mInterceptor)
                .setConverter(new FastjsonConverter());

        mRestAdapter = builder.build();
    }

    /**
     * Services created before a setEndpoint call stay bound to the old adapter.
     */
    public static <T> T getService(Class<T> service) {
        if (null == mRestAdapter) {
            init();
        }

        return mRestAdapter.create(service);
    }

}
