/*
 * Lets the user edit an address passed in under the "address" extra and returns the edited value
 * to the caller. onCreate sets the layout, binds the views, fills the input and then wires the
 * title bar's right button. That button sends back the trimmed text under the same key with result
 * code 10 and closes the screen.
 */
package com.albetia.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;
import com.albetia.commonui.widget.CommonTitleBar;

public class PersonAddressActivity extends BaseActivity {

    @InjectView(R.id.title_layout)
    CommonTitleBar title_layout;
    @InjectView(R.id.etAddress)
    EditText etAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.person_address_act);
        ButterKnife.inject(this);

        initData();
        initEvents();
    }

    private void initData() {
        String address = getIntent().getStringExtra("address");
        etAddress.setText(address);
        // Puts the cursor after the last character; with no extra the field is empty and the
        // cursor sits at 0.
        etAddress.setSelection(etAddress.length());
    }

    private void initEvents() {
        title_layout.setRightBtnOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = etAddress.getText().toString().trim();

                Intent intent = new Intent();
                intent.putExtra("address", address);
                // The caller has to test for result code 10, not RESULT_OK, to pick up the edited
                // address.
                setResult(10, intent);
                finish();
            }
        });

    }
}
