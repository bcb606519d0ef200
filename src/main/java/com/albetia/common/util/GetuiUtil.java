/*
 * Registers the device with the Getui push SDK and reports its push client id, plus device and
 * user ids, to the backend. init must run first: it initializes PushManager, stores the client id
 * in the shared clientId field, then calls deviceToken. devices sends the same fields to another
 * endpoint, and logout sends a token. Each network call runs on its own new thread, and any
 * exception is only logged.
 */
package com.albetia.common.util;

import com.igexin.sdk.PushManager;
import com.albetia.api.facade.CommonFacade;
import com.albetia.api.facade.UserFacade;
import com.albetia.api.request.Device;
import com.albetia.app.App;
import com.albetia.common.DeviceInfo;
import com.albetia.common.LogCatLog;
import com.albetia.common.retrofit.RetrofitUtil;

public class GetuiUtil {
    private static GetuiUtil mInstance;

    /**
     * Stays empty until init runs, so deviceToken or devices called earlier send an empty token.
     */
    private String clientId = "";
    public void init(){
        PushManager.getInstance().initialize(App.getApp());
        clientId = PushManager.getInstance().getClientid(App.getApp());
        deviceToken();
    }

    public void deviceToken(){
        new Thread(){
            @Override
            public void run() {
                Device device = new Device();
                device.setChannel(DeviceInfo.getInstance().getChannel());
                device.setDeviceToken(clientId);
                device.setUid("" + App.getApp().getUserInfo().getUid());
                device.setUuid(DeviceInfo.getInstance().getClientId());
                try {
                    // The call's return value is discarded; failures are logged and not retried.
                    RetrofitUtil.getService(CommonFacade.class).deviceToken(device);
                } catch (Exception e) {
                    LogCatLog.e("Retrofit", e);
                }
            }
        }.start();
    }

    public void devices(){
        new Thread(){
            @Override
            public void run() {
                Device device = new Device();
                device.setChannel(DeviceInfo.getInstance().getChannel());
                device.setDeviceToken(clientId);
                device.setUid("" + App.getApp().getUserInfo().getUid());
                device.setUuid(DeviceInfo.getInstance().getClientId());
                try {
                    RetrofitUtil.getService(CommonFacade.class).devices(device);
                } catch (Exception e) {
                    LogCatLog.e("Retrofit", e);
                }
            }
        }.start();
    }

    public void logout(final String token){
        new Thread() {
            @Override
            public void run() {
               try {
                    RetrofitUtil.getService(UserFacade.class).logout(token);
                } catch (Exception e) {
                    LogCatLog.e("Retrofit", e);
                }
            }
        }.start();
    }

    /**
     * Takes the class lock only while mInstance is null and rechecks it inside the lock before
     * creating one.
     */
    public static GetuiUtil getInst(){
        if (mInstance == null) {
            synchronized (GetuiUtil.class) {
                if (mInstance == null) {
                    mInstance = new GetuiUtil();
                }

            }
        }
        return mInstance;
    }
}
