/*
 * Android service that polls the server for orders needing processing once refreshOrders is called
 * through its binder. onCreate sets up the sound pool and the heartbeat callback. Each beat
 * queries the order facade, compares the result with the locally held unprocessed orders, and when
 * a new order appears sends a broadcast and plays the alert sound. The callback always returns
 * duration, so polling repeats until stopRefreshOrders or onDestroy.
 */
package com.albetia.biz.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.albetia.api.facade.OrderFacade;
import com.albetia.api.vo.OrderDetail;
import com.albetia.app.App;
import com.albetia.app.YamiConsts;
import com.albetia.app.home.utils.OrderUtils;
import com.albetia.common.rpc.model.inter.BaseResponse;
import com.albetia.common.util.LogUtil;
import com.albetia.common.util.RPCUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * 更新订单服务
 */
public class OrderRefreshService extends Service {

	private HeartbeatService heartBeat = new OrderHeartBeatService(); // 服务器心跳
	/**
	 * Milliseconds, returned by every beat, so it sets the gap between polls.
	 */
	private long duration = 30000; // 服务器心跳时间间隔(默认值)

	@Override
	public void onCreate() {
		super.onCreate();
		MySoundPool.getInstance().initialize(this);
		heartBeat.init(new HeartbeatService.Callback() {
			@Override
			public long sendHeartbeat() {
				// Any exception from the query or the comparison is swallowed, and the next beat
				// is still scheduled.
				try {
					BaseResponse<List<OrderDetail>> resp = RPCUtil.getRpcProxy(

					OrderFacade.class).queryOrderByStatusAndDay(YamiConsts.STATUS_REQ_ORDER_NEEDPROCESS);
					if (resp.isSuccess()) {
						if (resp.getData().size() > 0
								&& isUpdated(resp.getData(), OrderUtils
										.getUnProcessOrders())) {
							notifyNewOrder();
							MySoundPool.getInstance().play(MySoundPool.SOUND_NEW_ORDER);
						}
					}
				} catch (Exception e) {
				}
//返回时间间隔
				return duration;
			}
		});
	}

	@Override
	public void onStart(Intent intent, int startId) {
		LogUtil.appInfo("OrderRefreshService onStart");
		super.onStart(intent, startId);
	}

	/**
	 * 判断是否有新订单
	 */
	private boolean isUpdated(List<OrderDetail> newOrders,
			List<OrderDetail> unProcessOrders) {
		if (newOrders == null || unProcessOrders == null) {
			return false;
		}
		// More server orders than known ones counts as new without checking IDs, e.g. 3 against 2.
		if (newOrders.size() > unProcessOrders.size()) {
			return true;
		}
		Set<Long> oldOrderIds = new HashSet<Long>();
		for (OrderDetail od : unProcessOrders) {
			oldOrderIds.add(od.getOrder().getId());
		}
		// Otherwise an order is new only if its ID is missing locally, e.g. server IDs {5,7}
		// against local {5,6,8} returns true at 7.
		for (OrderDetail od : newOrders) {
			if (!oldOrderIds.contains(od.getOrder().getId())) {
				return true;
			}
		}
		return false;
	}



	/**
	 * 启动服务进行订单刷新
	 */
	public void refreshOrders() {
		heartBeat.startHeartbeat(duration);
	}

	public void stopRefreshOrders() {
		heartBeat.stopHeartbeat();
	}

	/**
	 * Start requests only log; polling begins only through refreshOrders.
	 */
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtil.appInfo("OrderRefreshService onStartCommand");
		// 如果Service被终止 系统不会自动重新创建Service
		return START_NOT_STICKY;
	}

	@Override
	public void onDestroy() {
		LogUtil.appInfo("OrderRefreshService onDestroy");
		heartBeat.stopHeartbeat();
		stopForeground(false);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtil.appInfo("OrderRefreshService onBind");
		return new OrderRefreshBinder();
	}

	public class OrderRefreshBinder extends Binder {
		public OrderRefreshService getService() {
			return OrderRefreshService.this;

		}
	}

	private void notifyNewOrder() {

		// Receivers must register for exactly this action string to hear about new orders.
		Intent intent = new Intent(
				"BRAODCAST_NEW_ORDER");
		App.getApp().sendBroadcast(intent);

	}

}
