/*
 * Edits a free-text story and returns it to the caller. The text arrives in the description extra
 * and is placed in the field with the cursor at its end. Every edit refreshes a label showing how
 * many of MAXLENGHT characters remain. The title bar's right button returns the trimmed text under
 * the UPDATE_DESC result code.
 */
package com.albetia.app.merchant.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.CommonTitleBar;

/**
 * 编辑故事
 */
public class EditStory extends BaseActivity {

    @InjectView(R.id.etStory)
    EditText etStory;

    @InjectView(R.id.tvTextCount)
    TextView tvTextCount;

    @InjectView(R.id.title_layout)
    CommonTitleBar title_layout;

    private String description;
    /**
     * Used to compute the remaining count: 3000 minus the current length, so 120 characters shows
     * 2880.
     */
    private int MAXLENGHT = 3000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_story);
        initView();
        initData();
    }

    private void initView() {
        // The watcher is attached before initData calls setText, so the loaded text already
        // updates the count label.
        etStory.addTextChangedListener(textWatcher);
        title_layout.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Leading and trailing whitespace is dropped before returning. This local shadows
                // the description field.
                String description = etStory.getText().toString().trim();
                intent.putExtra("description",description);
                setResult(EditMerchantActivity.UPDATE_DESC,intent);
                finish();
            }
        });
    }
    private void initData() {
        description = getIntent().getStringExtra("description");
        etStory.setText(description);
        // Puts the cursor after the loaded text; length() is the field's current character count.
        etStory.setSelection(etStory.length());
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            tvTextCount.setText("还可以输入" + (MAXLENGHT - editable.toString().length()) + "字");
        }
    };
}
