/*
 * Runs a started, foreground service that polls the server every 30 seconds, on its own background
 * thread, for orders that still need processing. onCreate builds a HandlerThread and a Handler,
 * posts the first poll one interval later and shows a persistent notification that opens the home
 * screen. Each poll queries the orders and compares them with the unprocessed orders cached in
 * OrderUtils. When hasNewOrder reports a difference, the poll stores the list, sends a broadcast
 * and plays a sound. onDestroy drops pending polls, quits the thread, nulls the handler so a
 * running poll does not reschedule, and clears the cached orders.
 */
package com.albetia.biz.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;

import com.albetia.api.facade.OrderFacade;
import com.albetia.api.vo.OrderDetail;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.YamiConsts;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.home.utils.OrderUtils;
import com.albetia.common.LogCatLog;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.LogUtil;

import java.util.List;

/**
 * 刷新用户订单的服务
 */
public class RefreshOrderService extends Service {

    /**
     * 获取刷新订单服务的时间间隔（单位：毫秒）
     */
    private int INTERVAL = 30 * 1000;

    /**
     * 点击通知跳转界面请求码
     */
    private int REQUEST = 1333;


    private RefreshOrderWork mRefreshOrderWork;
    private HandlerThread mHandlerThread;
    /**
     * Bound to mHandlerThread's looper, so each poll and its blocking network call run off the
     * main thread; null after onDestroy.
     */
    private Handler mHandler;


    public static final String STOP_SERVICE = "Stop_Service";
    public static final int STOP_SERVICE_REQUEST = 111;

    /**
     * 启动后台服务
     */
    public static void startService(Context context){
        Intent i  = new Intent(context, RefreshOrderService.class);
        context.startService(i);
    }

    /**
     * 暂停服务
     */
    public static void stopService(Context context){
        Intent i  = new Intent(context, RefreshOrderService.class);
        context.stopService(i);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initService();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        mHandlerThread.quit();
        mHandlerThread = null;
        mRefreshOrderWork = null;
        mHandler = null;
        OrderUtils.clearUnProcessOrder();
        LogUtil.biz_error("关闭新订单更新");
    }

    private void initService() {
        //启动刷新订单线程
        mRefreshOrderWork = new RefreshOrderWork();
        mHandlerThread = new HandlerThread(RefreshOrderService.class.getSimpleName(), android.os.Process.THREAD_PRIORITY_URGENT_DISPLAY);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        // The first poll runs one INTERVAL (30 s) after creation, not immediately.
        mHandler.postDelayed(mRefreshOrderWork, INTERVAL);

        //保持后台服务不被杀死,需要在状态栏显示通知
        Intent startActivity = new Intent(this, HomeTabActivity.class);
        startActivity.putExtra("show_page_num",1);
        // SINGLE_TOP reuses an activity instance already on top instead of stacking another.
        startActivity.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // The fixed request code with FLAG_UPDATE_CURRENT keeps one PendingIntent and refreshes
        // its extras on each creation.
        PendingIntent toStartActivity = PendingIntent.getActivity(this, REQUEST, startActivity, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder builder = new Notification.Builder(this)
                .setContentTitle("正在接受新订单")
                .setContentText("点击进入应用")
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentIntent(toStartActivity);
        Notification notification = builder.getNotification();
        startForeground(1, notification);
    }

    private class RefreshOrderWork implements Runnable{
        @Override
        public void run() {
            LogUtil.biz_error("开启新订单更新");
            refreshOrder();
            // onDestroy sets mHandler to null, so this check stops the loop from re-posting itself
            // after the service is destroyed.
            if(mHandler!=null){
                // The delay is counted from the end of refreshOrder, so the real period is 30 s
                // plus the request time.
                mHandler.postDelayed(this, INTERVAL);
            }
        }
    }


    /** 刷新订单原则：
     * 1、用户未处理
     * 2、新订单  比较数据库中所有用户未处理订单，与服务中登陆缓存的未处理订单
     */
    private void refreshOrder(){
        try {
            // queryOrderByStatus returns the result directly, so this call blocks; that is why it
            // runs on the handler thread.
            BaseResult<List<OrderDetail>> resp = RetrofitUtil.getService(OrderFacade.class).queryOrderByStatus(YamiConsts.STATUS_REQ_ORDER_NEEDPROCESS);
            // An empty result is skipped, so the cached unprocessed orders are never replaced by
            // an empty list.
            if(resp.isSuccess()&& resp.getData().size()>0){
                // The cache is replaced and the user alerted only when hasNewOrder returns true
                // for the fetched list against the cached one.
                if(OrderUtils.hasNewOrder(resp.getData(),OrderUtils.getUnProcessOrders())){
                    OrderUtils.setNewOrders(resp.getData());
                    notifyNewOrder();
                    SoundInstance.getInstance().play();
                    LogUtil.biz_error("Service发出声音");
                }
            }
        }catch (Exception ex){
            // Any failure, including a null response, is logged and swallowed; run still schedules
            // the next poll.
            LogCatLog.e("Retrofit", ex);
        }
    }

    /**
     * 发送新订单广播
     */
    private void notifyNewOrder(){
        // Implicit broadcast; receivers must register this exact action string, spelling included.
        Intent intent = new Intent("BRAODCAST_NEW_ORDER");
        App.getApp().sendBroadcast(intent);
    }
}
