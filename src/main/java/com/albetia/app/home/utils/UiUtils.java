/*
 * Static helpers that each need a live Activity, or a Context able to show a dialog. Two wrap
 * InputMethodManager. Two build AlertDialogs whose positive button starts the dialer or finishes
 * the activity, while 取消 only closes the dialog.
 */
package com.albetia.app.home.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 界面小工具：键盘、拨号和退出确认
 */
public class UiUtils {

    public static void hideSystemKeyBoard(Activity act, View view) {
        // Any view attached to the window can supply the token; flag 0 hides the keyboard however
        // it was opened.
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSystemKeyBoard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles rather than shows, so if the keyboard is already open it may close; call it
        // only while the keyboard is hidden.
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 显示号码，点"呼叫"打开拨号界面
     */
    public static void showCallDialog(final Context context, String title, final String phone) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(phone)
                .setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL only opens the dialer with the number filled in and does not
                        // place the call.
                        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                    }
                }).setNegativeButton("取消", null).show();
    }

    /**
     * 询问是否放弃对 what 的编辑，确定后关闭页面
     */
    public static void showExitDialog(final Activity act, String what) {
        // what is inserted into the sentence, so "菜品" gives "确定放弃编辑菜品吗？".
        new AlertDialog.Builder(act).setMessage("确定放弃编辑" + what + "吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Finishing here saves nothing; any unsaved edits on the page are dropped.
                        act.finish();
                    }
                }).setNegativeButton("取消", null).show();
    }
}
