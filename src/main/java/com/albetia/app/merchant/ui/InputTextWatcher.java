/*
 * Keeps the remaining-character label in step with the input. Only afterTextChanged does any work.
 */
package com.albetia.app.merchant.ui;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 输入时更新剩余字数，如 120 字时显示“还可以输入2880字”
 */
class InputTextWatcher implements TextWatcher {
    private InputActivity activity;

    InputTextWatcher(InputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, including pastes and deletions. For example, with maxLength
        // 200 and an empty field the label reads 200.
        activity.count.setText("还可以输入" + (activity.maxLength - s.length()) + "字");
    }
}
