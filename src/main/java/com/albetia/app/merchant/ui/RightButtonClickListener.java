/*
 * Returns the input text to the caller under "Content" with RESULT_OK and closes the page. Input
 * made only of spaces comes back as an empty string.
 */
package com.albetia.app.merchant.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/**
 * 完成：去掉首尾空白后放在 "Content" 里返回
 */
class RightButtonClickListener implements View.OnClickListener {
    private InputActivity activity;

    RightButtonClickListener(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("Content", activity.input.getText().toString().trim());
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
