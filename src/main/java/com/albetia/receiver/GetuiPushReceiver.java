/*
 * Broadcast receiver for push events. An action of 10001 carries a payload that is decoded, parsed
 * into a PushObject, turned into a target Intent by JumpHandler and posted as a notification that
 * opens that screen. Any other action only logs the bundle's task fields.
 */
package com.albetia.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.albetia.app.R;
import com.albetia.common.LogCatLog;
import com.albetia.common.util.LogUtil;

/**
 * 推送广播
 */
public class GetuiPushReceiver extends BroadcastReceiver {
    private final int REQUEST_CODE = 1222;

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle bundle = intent.getExtras();
        switch (bundle.getInt("action")) {
            case 10001:
                // 获取透传数据
                byte[] payload = bundle.getByteArray("payload");

                String data = "";
                if (payload != null) {
                    // The bytes are decoded with the platform default charset.
                    data = new String(payload);
                }

                LogCatLog.e("Getui",data);

                PushObject obj = JSON.parseObject(data, PushObject.class);
                if (obj == null) {
                    // 没有内容（空文本解析为null）时同空消息一样处理
                    obj = new PushObject();
                }

                String title;
                String content;

                // A missing title falls back to the fixed app name, and missing content becomes
                // empty text.
                if(TextUtils.isEmpty(obj.getTitle())){
                    title = "丫米商户端";
                }else {
                    title = obj.getTitle();
                }
                
                if (TextUtils.isEmpty(obj.getContent())) {
                    content = "";
                } else {
                    content = obj.getContent();
                }

                Intent activityIntent = JumpHandler.jump(context, obj);

                // setFlags replaces any earlier flags with single-top only, so an instance of the
                // target already on top receives the new intent instead of a second copy being
                // started.
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // One fixed request code with FLAG_UPDATE_CURRENT reuses a single PendingIntent
                // whose extras are replaced by the latest push.
                PendingIntent pIntent = PendingIntent.getActivity(context, REQUEST_CODE, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                Notification.Builder builder = new Notification.Builder(context)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentIntent(pIntent);
                builder.setDefaults(Notification.DEFAULT_SOUND);

                builder.setAutoCancel(true);
                NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // Posting under the same id each time replaces the previous notification, so only
                // the newest push is shown; auto-cancel removes it once tapped.
                manager.notify(REQUEST_CODE, builder.getNotification());
                break;
            default:
                String appid = bundle.getString("appid");
                String taskid = bundle.getString("taskid");
                String actionid = bundle.getString("actionid");
                String result = bundle.getString("result");
                long timestamp = bundle.getLong("timestamp");
                LogUtil.appInfo("appid = " + appid + "|taskid = " + taskid + "|actionid = " + actionid + "|result = " + result + "|timestamp = " + timestamp);
                break;
        }
    }
}
