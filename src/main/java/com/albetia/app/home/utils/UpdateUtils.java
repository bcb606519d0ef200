/*
 * Starts the Umeng update check for an activity and picks a forced or a normal update from the
 * online parameter force_update. The parameter is a comma-separated list of rules, each a '<' or
 * '=' followed by a version code. The first rule that matches the app's version code triggers the
 * forced update and stops the loop. If no rule matches, the parameter is empty, or the version
 * code is 0, the normal update runs.
 */
package com.albetia.app.home.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengDialogButtonListener;
import com.umeng.update.UmengUpdateAgent;
import com.albetia.app.App;
import com.albetia.common.basic.BaseFragmentActivity;
import com.albetia.common.util.VersionUtil;

public class UpdateUtils {
    public static void umengUpdate(final BaseFragmentActivity activity){
        String force_update = MobclickAgent.getConfigParams(activity, "force_update");

        if (!TextUtils.isEmpty(force_update)) {
            int version = VersionUtil.getVersionCode();
            if (0 != version) {
                String[] condition = force_update.split(",");
                for (String cond : condition) {
                    // Empty items and items starting with any other character are ignored.
                    if (cond.isEmpty()) continue;
                    switch (cond.charAt(0)) {
                        case '<':
                            try {
                                // For example, with version code 118 the rule "<120" matches. A
                                // non-numeric rule such as "<abc" is skipped by the empty catch.
                                int targetVersion = Integer.parseInt(cond.substring(1));
                                if (version < targetVersion) {
                                    umengForceUpdate(activity);
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            break;
                        case '=':
                            try {
                                int targetVersion = Integer.parseInt(cond.substring(1));
                                if (version == targetVersion) {
                                    umengForceUpdate(activity);
                                    return;
                                }
                            } catch (Exception e) {
                            }
                            break;
                    }
                }
            }
        }
        umengUpdateDefault(activity);
    }

    private static void umengUpdateDefault(Activity activity) {
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.update(activity);
    }

    private static void umengForceUpdate(final BaseFragmentActivity activity) {
        UmengUpdateAgent.setDefault();
        UmengUpdateAgent.setDeltaUpdate(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        // Any dialog button other than status 5 shows a toast and exits the whole app, so the user
        // cannot go on without updating.
        UmengUpdateAgent.setDialogListener(new UmengDialogButtonListener() {
            @Override
            public void onClick(int status) {
                switch (status) {
                    // 用户选择更新
                    case 5:
                        break;
                    default:
                        activity.toast("非常抱歉，您需要更新应用才能继续使用", Toast.LENGTH_SHORT);
                        App.getApp().exit();
                }
            }
        });
        UmengUpdateAgent.forceUpdate(activity);
    }
}
