/*
 * Settings screen that shows the current version on the update line and handles update checks,
 * logout, switching between two UI versions, and opening feedback. Each action is a click handler
 * bound to its view. The version text is set once in onCreate, after the layout has been set.
 */
package com.albetia.app.setting;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.InjectView;
import butterknife.OnClick;

import com.umeng.update.UmengUpdateAgent;
import com.albetia.app.AppInstance;
import com.albetia.app.R;
import com.albetia.app.login.LoginHelper;
import com.albetia.common.util.AppVersion;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.CommonLine;
import com.albetia.model.ServerSetting;

public class SettingActivity extends BaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);

    }

    @InjectView(R.id.update)
    CommonLine update;

    @InjectView(R.id.switch_ui_line)
    View switchUILine;

    @InjectView(R.id.logout)
    View logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        updateVersionText();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void updateVersionText() {
        update.setRightContent("当前版本" + AppVersion.getVersion());
    }

    @OnClick(R.id.update)
    public void update() {
        // setDefault runs first so it can't undo the options set after it. Delta updates and the
        // automatic popup are turned off, so results go to UpdateListener, and forceUpdate starts
        // the check right away.
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateListener(new UpdateListener(this));
        UmengUpdateAgent.forceUpdate(this);
    }

    @OnClick(R.id.logout)
    public void logout() {
        LoginHelper.getInstance().logout(this);
    }

    @OnClick(R.id.switch_ui_line)
    public void switchUI() {
        // Reads the current setting and builds a separate new one. The new setting reaches
        // SwitchVersionListener and is only used if the user confirms the dialog.
        ServerSetting serverSetting = AppInstance.getInstance().getServerSetting();
        ServerSetting newSetting = new ServerSetting();
        String currentVersion;
        String nextVersion;
        // Only 0 counts as the old version. For example, 0 proposes 1 and is labelled old to new,
        // while any other stored value, such as 1 or 2, proposes 0 and is labelled new to old.
        if (serverSetting.getVersion() == 0) {
            currentVersion = "旧版";
            nextVersion = "新版";
            newSetting.setVersion(1);
        } else {
            currentVersion = "新版";
            nextVersion = "旧版";
            newSetting.setVersion(0);
        }

        String message = "当前正在使用" + currentVersion + "\n";

        new AlertDialog.Builder(this)
                .setMessage(message)
                .setPositiveButton("切换" + nextVersion, new SwitchVersionListener(this, newSetting))
                .setNegativeButton("取消", null)
                .show();
    }

    @OnClick(R.id.feedback)
    public void feedback() {
        FeedbackActivity.start(this);
    }

}
