/*
 * Maps a push message's type to the Intent that opens the screen for it. Message and home screens
 * get a show_page_num extra selecting a page, and the URL type carries title and url for the web
 * view. Unmatched types, including USER_ORDER, COUPON and INVITE, open the home screen without
 * extras.
 */
package com.albetia.receiver;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.albetia.app.common.WebViewActivity;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.app.setting.MessageActivity;

/**
 * Description 跳转处理类
 */
public class JumpHandler {

    public static final int HOME_PAGE = 1;
    public static final int USER_ORDER = 2;
    public static final int COUPON = 3;
    public static final int MERCHANT_ORDER = 4;
    public static final int COMMENT = 5;
    public static final int NOTICE = 6;
    public static final int URL = 7;
    public static final int INVITE = 8;
    public static final int INCOME = 9;

    /**
     * Parses a JSON string into a PushObject and delegates to the object overload.
     */
    public static Intent jump(Context context, String string) {
        PushObject pushObject = JSON.parseObject(string, PushObject.class);
        return jump(context, pushObject);
    }

    public static Intent jump(Context context, PushObject pushObject) {
        Intent intent;
        // For example, type 4 (MERCHANT_ORDER) yields HomeTabActivity with show_page_num 1, while
        // type 9 (INCOME) gives the same screen with 2.
        switch (pushObject.getType()) {
            case NOTICE:
                intent = new Intent(context, MessageActivity.class);
                intent.putExtra("show_page_num", 1);
                break;
            case COMMENT:
                intent = new Intent(context, MessageActivity.class);
                intent.putExtra("show_page_num", 0);
                break;
            case MERCHANT_ORDER:
                intent = new Intent(context, HomeTabActivity.class);
                intent.putExtra("show_page_num", 1);
                break;
            case HOME_PAGE:
                intent = new Intent(context, HomeTabActivity.class);
                break;
            case URL:
                intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("title", pushObject.getTitle());
                intent.putExtra("url", pushObject.getUrl());
                break;
            case INCOME:
                intent = new Intent(context,HomeTabActivity.class);
                intent.putExtra("show_page_num",2);
                break;
            default:
                intent = new Intent(context, HomeTabActivity.class);
                break;
        }

        // No flags are set here; the caller adds them.
        return intent;
    }
}
