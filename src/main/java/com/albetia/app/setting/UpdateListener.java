/*
 * Receives the result of a manual update check from UmengUpdateAgent and reports it on
 * SettingActivity: status 0 shows the update dialog, and statuses 1 and 3 show a toast.
 */
package com.albetia.app.setting;

import android.widget.Toast;

import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

/**
 * 手动检查更新的结果：有更新弹框，否则提示
 */
class UpdateListener implements UmengUpdateListener {
    private final SettingActivity activity;

    UpdateListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdateReturned(int status, UpdateResponse updateResponse) {
        // Any other status value gives the user no feedback at all.
        switch (status) {
            // 有更新
            case 0:
                UmengUpdateAgent.showUpdateDialog(activity, updateResponse);
                break;
            // 已是最新
            case 1:
                activity.toast("当前已是最新版本", Toast.LENGTH_SHORT);
                break;
            // 超时
            case 3:
                activity.toast("连接超时", Toast.LENGTH_SHORT);
                break;
        }
    }
}
