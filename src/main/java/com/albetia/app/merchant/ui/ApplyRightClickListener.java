/*
 * Click handler that only finishes ApplyActivity; it sets no result and saves nothing.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

/**
 * 标题右键：先离开申请页，下次再填
 */
class ApplyRightClickListener implements View.OnClickListener {
    private ApplyActivity activity;

    ApplyRightClickListener(ApplyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
