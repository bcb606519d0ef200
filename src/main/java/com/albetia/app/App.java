/*
 * Application subclass that keeps the logged-in session and app-wide settings in memory.
 * getUserInfo, getSettingInfo and getAppInfo load lazily: they read the stored object under a
 * YamiConsts key through DataUtils, or else create an empty one, so they never return null.
 * bankCard and merchantId live only in memory and are cleared by logoutLocaly, which also stops
 * order refreshing. onCreate sets up logging, the shared ImageLoader and uncaught-exception
 * reporting before any screen runs.
 */
package com.albetia.app;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;
import com.albetia.api.vo.BankCard;
import com.albetia.api.vo.User;
import com.albetia.app.home.utils.OrderUtils;
import com.albetia.biz.service.RefreshOrderService;
import com.albetia.common.LogCatLog;
import com.albetia.common.basic.BaseApplication;
import com.albetia.common.db.DbManager;
import com.albetia.common.util.DataUtils;
import com.albetia.common.util.GetuiUtil;
import com.albetia.model.AppInfo;
import com.albetia.model.NotifyInfo;
import com.albetia.model.SettingInfo;
import com.albetia.model.UserInfo;

public class App extends BaseApplication {

    /**
     * Cached session; null means not loaded yet, and getUserInfo refills it on the next call.
     */
    private UserInfo mUserInfo;
    private NotifyInfo notifyInfo = new NotifyInfo();
    private SettingInfo settingInfo;
    private AppInfo appInfo;
    private BankCard bankCard;
    /**
     * 0 means no merchant id is set; logoutLocaly puts it back to 0.
     */
    private long merchantId = 0;


    @Override
    public void onCreate() {
        super.onCreate();
        LogCatLog.init();
        initImageLoader();
        //友盟统计数据
        MobclickAgent.setCatchUncaughtExceptions(true);


    }

    
    public UserInfo getUserInfo() {
        // The first check loads the stored copy; the second covers nothing being stored, so
        // callers get a blank UserInfo. That blank object is not written back to storage.
        if (mUserInfo == null) {
            mUserInfo = DataUtils.getObject(UserInfo.class, YamiConsts.DATA_USER_INFO);
        }
        if (mUserInfo == null) {
            mUserInfo = new UserInfo();
        }
        return mUserInfo;
    }

    public void logoutLocaly() {
        // The token is read before getUserInfo().logout() runs, so it can still be handed to
        // GetuiUtil afterwards.
        String token = getUserInfo().getToken();
        getUserInfo().logout();
        // Dropping the cached object forces the next getUserInfo to reload from storage or start
        // empty.
        mUserInfo = null;
        GetuiUtil.getInst().logout(token);
        RefreshOrderService.stopService(this);
        OrderUtils.logout();
        bankCard = null;
        merchantId = 0;
    }

    public void setUserInfo(UserInfo mUserInfo) {
        this.mUserInfo = mUserInfo;
    }

    /**
     * Wraps the user in a fresh UserInfo, so any token or other field of the previous object is
     * lost. Neither setUserInfo overload persists anything.
     */
    public void setUserInfo(User user) {
        this.mUserInfo = new UserInfo();
        mUserInfo.setUser(user);
    }

    

    public SettingInfo getSettingInfo() {
        if (settingInfo == null) {
            settingInfo = DataUtils.getObject(SettingInfo.class, YamiConsts.DATA_SETTING_INFO);
        }
        if (settingInfo == null) {
            settingInfo = new SettingInfo();
        }
        return settingInfo;
    }

    public AppInfo getAppInfo() {
        if (appInfo == null) {
            appInfo = DataUtils.getObject(AppInfo.class, YamiConsts.DATA_APPLICATION_INFO);
        }
        if (appInfo == null) {
            appInfo = new AppInfo();

        }
        return appInfo;
    }

    public NotifyInfo getNotifyInfo() {
        if (notifyInfo == null) {
            notifyInfo = new NotifyInfo();
        }
        return notifyInfo;
    }



    /**
     * null until setBankCard is called, and again after logoutLocaly.
     */
    public BankCard getBankCard() {
        return bankCard;
    }

    public void setBankCard(BankCard bankCard) {
        this.bankCard = bankCard;
    }

    

    private void initImageLoader() {
        // RGB_565 uses 2 bytes per pixel with no alpha, and EXACTLY scales to the target size;
        // both trade image quality for memory.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        // Three worker threads below normal priority, and LIFO order so the most recent request
        // loads first. The memory LRU cache holds 2 * 1024 * 1024 = 2,097,152 bytes and keeps one
        // size per image. Disk files go under the app's own cache directory with MD5-derived
        // names.
        ImageLoaderConfiguration configuration = new ImageLoaderConfiguration.Builder(
                this)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .defaultDisplayImageOptions(options)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCache(new UnlimitedDiscCache(StorageUtils.getOwnCacheDirectory(this, "/com.albetia.app/image")))
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .memoryCache(new LruMemoryCache(2 * 1024 * 1024))
                .threadPoolSize(3)
                .build();
        // Must run before any ImageLoader display call, which is why it sits in onCreate.
        ImageLoader.getInstance().init(configuration);
    }

    /**
     * Returns the App held in the inherited static mInstance; if none is set, a new App is
     * constructed and its onCreate is called directly.
     */
    public static App getApp() {
        App mInstance;
        if (App.mInstance != null && App.mInstance instanceof App) {
            mInstance = (App) App.mInstance;
        } else {
            App.mInstance = new App();
            mInstance = (App) App.mInstance;
            mInstance.onCreate();

        }
        return mInstance;

    }

    @Override
    public void onTerminate() {
        // Closes the shared database helper before the base class tears down.
        DbManager.closeDbHelper();
        super.onTerminate();

    }


    public long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(long merchantId) {
        this.merchantId = merchantId;
    }

    public void bigToast(final String msg) {
        // getTopActivity may return null, in which case the message is dropped. runOnUiThread lets
        // this be called from any thread.
        final Activity act = getTopActivity();
        if (act != null) {
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast mToast = new Toast(act);
                    // The layout must contain a TextView with id android.R.id.message, or the cast
                    // or setText fails.
                    final View view = LayoutInflater.from(act).inflate(R.layout.view_ic_toast, null);
                    TextView tv = (TextView) view.findViewById(android.R.id.message);
                    tv.setText(msg);
                    mToast.setView(view);
                    mToast.setDuration(Toast.LENGTH_SHORT);
                    mToast.setGravity(Gravity.CENTER, 0, 0);
                    mToast.show();
                }
            });
        }

    }
}
