/*
 * Dialog button listener that opens the phone dialer with BLUETOOTH_SUPPORT_PHONE filled in.
 * ACTION_DIAL leaves the call for the user to confirm and needs no call permission, and the
 * pressed button is not checked.
 */
package com.albetia.app.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 拨打蓝牙技术支持热线（对话框里显示的号码）
 */
class DialCallback implements DialogInterface.OnClickListener {
    static final String BLUETOOTH_SUPPORT_PHONE = "010-00000000";
    private final Activity activity;

    DialCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + BLUETOOTH_SUPPORT_PHONE)));
    }
}
