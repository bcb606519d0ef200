/*
 * Opens WebViewActivity with the bulletin's title and URL, using the clicked view's context; the
 * bulletin is fixed when the listener is created for a row.
 */
package com.albetia.app.setting.adapter;

import android.view.View;

import com.albetia.api.vo.PlatformBulletin;
import com.albetia.app.common.WebViewActivity;

/**
 * 点公告打开它的网页
 */
class BulletinClickListener implements View.OnClickListener {
    private final PlatformBulletin bulletin;

    BulletinClickListener(PlatformBulletinAdapter adapter, PlatformBulletin bulletin) {
        this.bulletin = bulletin;
    }

    @Override
    public void onClick(View v) {
        WebViewActivity.startActivity(v.getContext(), bulletin.getTitle(), bulletin.getUrl());
    }
}
