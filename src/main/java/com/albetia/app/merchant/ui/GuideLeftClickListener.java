/*
 * Makes the title bar's left button go through onBackPressed, so both ways out of the page share
 * one path.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

/**
 * 标题左键与返回键一样，把更新过的商家带回去
 */
class GuideLeftClickListener implements View.OnClickListener {
    private EditGuideActivity activity;

    GuideLeftClickListener(EditGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
