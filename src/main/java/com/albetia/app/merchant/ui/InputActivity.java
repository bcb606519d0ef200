/*
 * An editing screen that fills a text field from the intent's Content extra and titles itself by
 * the intent's Type extra. It also attaches a text watcher to the field and a handler to the right
 * title-bar button. Listeners are attached before the text is set, so the watcher also sees the
 * initial content.
 */
package com.albetia.app.merchant.ui;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;

public class InputActivity extends BaseActivity {
    final int maxLength = 3000;
    private int inputType;

    // UI
    @InjectView(R.id.input) EditText input;
    @InjectView(R.id.count) TextView count;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2130903079);

        setupListeners();
        loadContent();
    }

    private void setupListeners() {
        input.addTextChangedListener(new InputTextWatcher(this));

        titleBar.setRightBtnOnclickListener(new RightButtonClickListener(this));
    }

    private void loadContent() {
        String content = getIntent().getStringExtra("Content");
        // A missing Type extra defaults to 0, the kitchen-story title; any type other than 0 or 1
        // leaves the title unchanged.
        inputType = getIntent().getIntExtra("Type", 0);

        switch (inputType) {
            case 0:
                titleBar.setTitleTxt("编辑厨房故事");
                break;
            case 1:
                titleBar.setTitleTxt("编辑厨房公告");
                break;
        }

        input.setText(content);
        // Places the cursor after the loaded text.
        input.setSelection(input.length());
    }
}
