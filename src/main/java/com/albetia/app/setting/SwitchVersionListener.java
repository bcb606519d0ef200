/*
 * Dialog button listener that saves the chosen ServerSetting and then starts HomeTabActivity with
 * CLEAR_TOP, so the home page is rebuilt with the new choice.
 */
package com.albetia.app.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.model.ServerSetting;

/**
 * 切换新旧版：保存选中的版本，重新打开首页使其生效
 */
class SwitchVersionListener implements DialogInterface.OnClickListener {
    private final Activity activity;
    private final ServerSetting setting;

    SwitchVersionListener(Activity activity, ServerSetting setting) {
        this.activity = activity;
        this.setting = setting;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Saved first, before the new home page is requested.
        setting.persistence();
        // CLEAR_TOP 关掉旧的首页并重建
        Intent intent = new Intent(activity, HomeTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
