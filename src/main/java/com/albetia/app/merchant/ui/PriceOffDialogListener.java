/*
 * Closes the price-off guide dialog on any tap. Its only state is the dialog it must dismiss.
 */
package com.albetia.app.merchant.ui;

import android.view.View;

import com.albetia.commonui.widget.GuideDialog;

/**
 * 点引导图即关闭
 */
class PriceOffDialogListener implements View.OnClickListener {
    private GuideDialog dialog;

    PriceOffDialogListener(PriceOffActivity activity, GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
